/*
 * Observer base for API calls. It can show a progress dialog on the top activity while the request
 * runs, and it shows a toast on failure. Subclasses implement onSuccess, which onNext calls for
 * each value. The dialog is closed in onError or onComplete, never in onNext.
 */
package com.norretor.caika.api;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norretor.caika.App;
import com.norretor.caika.utils.MaterialDialogUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调: 可显示加载框, 出错时提示返回的信息
 */
public abstract class ProgressSubscriber<T> implements Observer<T> {

    private final boolean showProgress;
    private MaterialDialog dialog;

    public ProgressSubscriber() {
        this(false);
    }

    /**
     * @param showProgress 请求过程中是否显示加载框
     */
    public ProgressSubscriber(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Activity activity = App.getInstance().getCurrentActivity();
        // No dialog appears when there is no unfinished activity, even if showProgress is true.
        if (showProgress && activity != null) {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(activity, "请稍候...", true).show();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        String message;
        // An IOException gets a fixed message; other errors show their own message, and a null or
        // empty message shows no toast at all.
        if (e instanceof IOException) {
            message = "网络连接失败，请稍后重试";
        } else {
            message = e.getMessage();
        }
        if (!TextUtils.isEmpty(message)) {
            // The application context is used, so the toast works without any activity.
            Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    private void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
