/*
 * Stand-in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib), which is not served or cannot be linked here.
 * It keeps only what the app's code calls. executeMission shows an update dialog (AlertDialog);
 * "立即更新" downloads the file with HttpURLConnection on a background thread into the APK path
 * and then toasts where it was saved.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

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
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;
    private boolean forceRedownload;
    private String downloadAPKPath;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Non-null makes the update forced: back cannot close the dialog. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** Folder the APK is saved in. */
    public DownloadBuilder setDownloadAPKPath(String path) {
        downloadAPKPath = path;
        return this;
    }

    /** Shows the update dialog; call on the main thread with an Activity. */
    public void executeMission(Context context) {
        // CheckVersionLib's executeMission hands the work to its own service, which shows its own
        // dialog screen, so any Context does; this stub builds the AlertDialog on the given
        // Context itself.
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setOnCancelListener(d -> cancel())
                .setNegativeButton("取消", (d, which) -> cancel())
                .setPositiveButton("立即更新", (d, which) -> download(context.getApplicationContext()))
                .show();
    }

    private void cancel() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    private void download(Context app) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text;
            try {
                text = "安装包已下载到：" + save(app).getPath();
            } catch (IOException | RuntimeException e) {
                text = "安装包下载失败";
            }
            String message = text;
            // CheckVersionLib goes on to open the installer for the finished APK; this stub stops
            // at the toast.
            main.post(() -> Toast.makeText(app, message, Toast.LENGTH_LONG).show());
        }).start();
    }

    private File save(Context app) throws IOException {
        String url = uiData.getDownloadUrl();
        File dir = downloadAPKPath != null ? new File(downloadAPKPath) : app.getCacheDir();
        String name = url.substring(url.lastIndexOf('/') + 1);
        File file = new File(dir, name.endsWith(".apk") ? name : "update.apk");
        if (!forceRedownload && file.length() > 0) {
            return file;
        }
        dir.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
