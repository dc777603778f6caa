/*
 * Wraps a backend result's message and code in an unchecked exception and reacts to some codes
 * while it is being built. With code 0 and null data, a NoDataException is thrown in place of this
 * one. With code 3, a UI-thread task releases the media player, stores an empty User, finishes the
 * main activity and opens the mobile login screen. Any other code only records the code and
 * message.
 */
package com.norretor.caika.api;

import android.os.Bundle;

import com.norretor.caika.App;
import com.norretor.caika.data.User;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.login.MobileLoginFragment;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.RxTask;

public class ResultException extends RuntimeException {
    public int errorCode;

    public ResultException(BaseData baseResult) {
        super(baseResult.message);
        errorCode = baseResult.code;
        // This must run after errorCode is assigned, because handleException switches on that
        // field.
        handleException(baseResult);
    }

    private void handleException(BaseData baseResult) {
        switch (errorCode) {
            case 0:
                /**当后台设为返回data时,{@code errorCode==0}是必须判空{@code baseResult.data}*/
                if (baseResult.data == null) {
                    throw new NoDataException(baseResult.message);
                }
                break;
            case 3:/**用户登录已过期..*/
                RxTask.doInUIThread(new RxTask.UITask() {
                    @Override
                    public void doInUIThread() {
                        MediaPlayerUtil.getInstance(App.getInstance()).release();
                        /*清空用户信息*/
                        App.getInstance().saveUser(new User());
                        MainActivity.instance.finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_MOBILE_LOGIN", true);
                        // The login container is started through the same static instance whose
                        // finish was just called.
                        MainActivity.instance.startContainerActivity(MobileLoginFragment.class.getCanonicalName(), bundle);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * {@code errorCode==0},但是{@code baseResult.data==null}时抛该异常
     */
    public class NoDataException extends RuntimeException {
        public NoDataException(String msg) {
            super(msg);
        }
    }
}
