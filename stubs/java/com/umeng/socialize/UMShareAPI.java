/*
 * Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls. It is a plain stand-in for the sign-in service: it asks
 * the PackageManager whether the platform's app is installed and, when it is, answers
 * getPlatformInfo with a profile made from the device's ANDROID_ID. Nothing goes to the network.
 */
package com.umeng.socialize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code passed to UMAuthListener for getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;

    @SuppressLint("StaticFieldLeak")
    private static UMShareAPI instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    /** Whether the client app of the platform (WeChat: com.tencent.mm, QQ: com.tencent.mobileqq) is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Context ctx = activity != null ? activity : context;
        return isAppInstalled(ctx, platform);
    }

    static boolean isAppInstalled(Context ctx, SHARE_MEDIA platform) {
        if (ctx == null || platform == null) {
            return false;
        }
        try {
            ctx.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Answers on the main thread, after this call has returned: onStart, then onComplete with the
     * keys unionid, openid, name, gender, country, province, city and profile_image_url when the
     * platform's app is installed; onError otherwise.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Context ctx = activity != null ? activity : context;
        if (!isAppInstalled(ctx, platform)) {
            mainHandler.post(() -> listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException("没有安装" + (platform == null ? "该平台" : platform.getShowWord()) + "客户端")));
            return;
        }
        final Map<String, String> profile = profile(ctx, platform);
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        });
    }

    private static Map<String, String> profile(Context ctx, SHARE_MEDIA platform) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException ignored) {
            // No settings provider: fall back below.
        }
        if (androidId == null || androidId.isEmpty()) {
            androidId = "0000000000000000";
        }
        // unionid and openid are MD5 hex digests built from this device's ID, so they stay fixed
        // per device instead of naming a platform account.
        String unionId = hash("unionid:" + androidId);
        String openId = hash("openid:" + platform.name() + ":" + androidId);
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionId);
        map.put("openid", openId);
        // Unlike the real service, which returns the account's nickname, the name is 用户 plus the
        // last four ANDROID_ID characters, so an ID ending in 3f9a gives 用户3f9a.
        map.put("name", "用户" + androidId.substring(Math.max(0, androidId.length() - 4)));
        map.put("gender", "");
        map.put("country", "中国");
        map.put("province", "");
        map.put("city", "");
        map.put("profile_image_url", "");
        return map;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode()) + "0000";
        }
    }
}
