/*
 * Shows the splash screen, waits one second, then asks the server for the latest app version
 * before routing the user. If a package URL comes back and the update dialog has not been
 * cancelled today, a download dialog appears and routing waits until it is cancelled. Otherwise,
 * or when the request fails, login() runs at once. login() sends users with both a mobile number
 * and a union id to MainActivity and everyone else to the mobile login page, passing the launch
 * deep link along either way, and then finishes the splash.
 */
package com.norretor.caika.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.norretor.caika.App;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseActivity;
import com.norretor.caika.data.Update;
import com.norretor.caika.databinding.ActivitySplashBinding;
import com.norretor.caika.ui.login.MobileLoginFragment;
import com.norretor.caika.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        // One-shot delay of 1000 ms; only onComplete does any work, after the single tick.
        Observable.timer(1000, TimeUnit.MILLISECONDS).
                subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        HttpMethods.getInstance().params(null).appVersion(new ProgressSubscriber<Update>() {
                            @Override
                            public void onSuccess(Update update) {
                                // An empty packageUrl means there is no update to offer, so the
                                // user goes straight to login.
                                if (!TextUtils.isEmpty(update.packageUrl)) {
                                    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                                    // Limits the dialog by calendar day: cancelling stores today's
                                    // yyyy-MM-dd string under CHECK_UPDATE_DATE, and while it
                                    // equals the current day's string the dialog is skipped; on a
                                    // later day the strings differ and it shows again.
                                    if (!date.equals(SPUtils.get().getString("CHECK_UPDATE_DATE", ""))) {
                                        AllenVersionChecker
                                                .getInstance()
                                                .downloadOnly(
                                                        UIData.create().setTitle("发现新版本")
                                                                .setContent(update.description)
                                                                .setDownloadUrl(update.packageUrl)
                                                )
                                                .setForceUpdateListener(update.compulsoryRenewal == 1 ? new ForceUpdateListener() {
                                                    @Override
                                                    public void onShouldForceUpdate() {

                                                    }
                                                } : null)
                                                .setOnCancelListener(new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        // Only the cancel path records the date and
                                                        // continues to login, so routing waits on the
                                                        // dialog.
                                                        SPUtils.get().putString("CHECK_UPDATE_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                                                        login();
                                                    }
                                                })
                                                .setForceRedownload(true)
                                                .setDownloadAPKPath((Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? getExternalCacheDir() : getCacheDir()).getPath() + "/")
                                                .executeMission(SplashActivity.this);
                                        // Return skips the login() below; routing continues from
                                        // the cancel listener.
                                        return;
                                    }
                                }
                                login();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the base error handling, the user is still routed, so a
                                // failed version check never blocks startup.
                                super.onError(e);
                                login();
                            }
                        });

                    }
                });
    }

    /**
     * Left empty, so the back key does nothing while the splash decides where to go.
     */
    @Override
    public void onBackPressed() {

    }

    private void login() {
        // Both mobile and unionId must be non-empty to count as logged in; otherwise the login
        // page opens.
        if (!TextUtils.isEmpty(App.getInstance().getCurrentUser().mobile) && !TextUtils.isEmpty(App.getInstance().getCurrentUser().unionId)) {
            // Forwards the launch Uri so MainActivity's scheme handling can act on it.
            startActivity(new Intent(this, MainActivity.class).setData(getIntent().getData()));
            overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_MOBILE_LOGIN", true);
            // getDataString is null when the app was launched without a link.
            bundle.putString("Uri", getIntent().getDataString());
            startContainerActivity(MobileLoginFragment.class.getCanonicalName(), bundle);
        }
        // Called in both branches, so back from the next screen does not return to the splash.
        finish();
    }

}
