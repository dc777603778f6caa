/*
 * Stand-in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib), which is not served or cannot be linked here.
 * It keeps only what the app's code calls. executeMission shows an update dialog (AlertDialog);
 * "立即更新" downloads the file with HttpURLConnection on a background thread into the APK path
 * and then offers it to the package installer.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final int MAX_REDIRECTS = 5;

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;
    private boolean forceRedownload;
    private String downloadAPKPath;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData != null ? uiData : UIData.create();
    }

    /**
     * Non-null makes the update forced: the dialog cannot be closed with back or a touch outside,
     * and declining it calls onShouldForceUpdate (before the OnCancelListener).
     */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    /** Called when the user declines the update (取消, back, or 取消 after a failed download). */
    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /** true: download again even when the file is already there. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** Folder the APK is saved in. */
    public DownloadBuilder setDownloadAPKPath(String path) {
        this.downloadAPKPath = path;
        return this;
    }

    /** Shows the update dialog; the context should be an Activity. */
    public void executeMission(final Context context) {
        mainHandler.post(() -> showUpdateDialog(context));
    }

    private void showUpdateDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setNegativeButton("取消", (d, which) -> cancel())
                    .setPositiveButton("立即更新", (d, which) -> startDownload(context))
                    .create();
            boolean cancelable = forceUpdateListener == null;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            // Back closes the dialog only for an update that is not forced; that counts as 取消.
            dialog.setOnCancelListener(d -> cancel());
            dialog.show();
        } catch (RuntimeException e) {
            // No window to show the dialog in: the update is skipped as if declined.
            cancel();
        }
    }

    private void cancel() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    private File targetFile(Context context) {
        File dir;
        if (downloadAPKPath != null && !downloadAPKPath.isEmpty()) {
            dir = new File(downloadAPKPath);
        } else {
            File external = context.getExternalCacheDir();
            dir = external != null ? external : context.getCacheDir();
        }
        String name = "update.apk";
        String url = uiData.getDownloadUrl();
        if (url != null) {
            String path = Uri.parse(url).getLastPathSegment();
            if (path != null && path.toLowerCase().endsWith(".apk")) {
                name = path;
            }
        }
        return new File(dir, name);
    }

    private void startDownload(final Context context) {
        final File target = targetFile(context);
        if (!forceRedownload && target.isFile() && target.length() > 0) {
            install(context, target);
            return;
        }
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setTitle(uiData.getTitle());
        progress.setMessage("正在下载");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(true);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        try {
            progress.show();
        } catch (RuntimeException ignored) {
            // The download still runs without a visible progress dialog.
        }

        Thread thread = new Thread(() -> {
            try {
                download(uiData.getDownloadUrl(), target, percent -> mainHandler.post(() -> {
                    progress.setIndeterminate(false);
                    progress.setProgress(percent);
                }));
                mainHandler.post(() -> {
                    dismiss(progress);
                    install(context, target);
                });
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> {
                    dismiss(progress);
                    showFailedDialog(context);
                });
            }
        }, "version-download");
        thread.setDaemon(true);
        thread.start();
    }

    private interface ProgressCallback {
        void onProgress(int percent);
    }

    private static void download(String url, File target, ProgressCallback callback) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("no download url");
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = null;
        URL current = new URL(url);
        try {
            for (int redirects = 0; ; redirects++) {
                connection = (HttpURLConnection) current.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                int code = connection.getResponseCode();
                if (code >= 300 && code < 400 && redirects < MAX_REDIRECTS) {
                    // Redirects between http and https are not followed by HttpURLConnection itself.
                    String location = connection.getHeaderField("Location");
                    connection.disconnect();
                    connection = null;
                    if (location == null) {
                        throw new IOException("redirect without location");
                    }
                    current = new URL(current, location);
                    continue;
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                break;
            }
            long total = connection.getContentLength();
            File temp = new File(target.getPath() + ".tmp");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            callback.onProgress(percent);
                        }
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void showFailedDialog(final Context context) {
        try {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("下载失败")
                    .setMessage("安装包下载失败，请检查网络后重试")
                    .setNegativeButton("取消", (d, which) -> cancel())
                    .setPositiveButton("重试", (d, which) -> startDownload(context))
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        } catch (RuntimeException e) {
            cancel();
        }
    }

    /**
     * Opens the package installer. From Android 7 on this needs a FileProvider with the authority
     * "&lt;package&gt;.versionProvider" in the manifest; without one the file stays where it is and a
     * toast names it.
     */
    private static void install(Context context, File apk) {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk);
            } else {
                uri = Uri.fromFile(apk);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "安装包已下载到：" + apk.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    private static void dismiss(ProgressDialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException ignored) {
            // The window is already gone.
        }
    }
}
