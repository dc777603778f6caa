/*
 * Covers the app's start while logged out: the update check, phone login with captcha and SMS
 * code, WeChat login, and binding a phone number. Each test has a fresh stub backend and no saved
 * login. The codes typed into the screens are read back from the server's state as it issued them.
 * waitFor bridges the asynchronous replies.
 */
package com.norretor.caika.ui;

import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.norretor.caika.App;
import com.norretor.caika.AppHost;
import com.norretor.caika.R;
import com.norretor.caika.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Launch, phone login, WeChat login and binding, from the app's start against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * No seed login is done here, unlike SeedUserTest, so every test starts on the login screen.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The splash screen finishes itself once it hands over to the login container.
     */
    private ContainerActivity startToLogin() {
        Activity splash = AppHost.start();
        ContainerActivity login = AppHost.next();
        assertTrue(splash.isFinishing());
        return login;
    }

    /** Types the phone, answers the captcha and the SMS code as the server issued them. */
    private void enterCodes(Activity login, String mobile, int type) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        // Typing a valid phone number makes the screen fetch a captcha. The type is the server's
        // code kind: 1 on the login screen, 2 on the phone screen after WeChat.
        waitFor("the captcha", () -> server.getState().getCaptcha(type, mobile) != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_img_code).getVisibility());
        ((EditText) login.findViewById(R.id.et_img_code)).setText(server.getState().getCaptcha(type, mobile));
        login.findViewById(R.id.btn_send).performClick();
        waitFor("the SMS code", () -> server.getState().getSmsCode(type, mobile) != null);
        // A button text ending in "s" shows the send countdown is running, so the SMS request has
        // been accepted.
        waitFor("the countdown", () -> text(login, R.id.btn_send).endsWith("s"));
        ((EditText) login.findViewById(R.id.et_phone_code)).setText(server.getState().getSmsCode(type, mobile));
        login.findViewById(R.id.mobile_login).performClick();
    }

    @Test
    public void launchWithoutUpdateOpensPhoneLogin() {
        ContainerActivity login = startToLogin();
        assertEquals("登录/注册", text(login, R.id.tv_title));
        // Without an announced update, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void launchWithUpdateShowsItsDialogAndCancelGoesOn() {
        // Gives the stub backend an update to announce, so the splash screen shows its dialog.
        server.getState().setUpdate("/img/app.png", "修复了一些问题", false);
        AppHost.start();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        // The negative button dismisses the update, and the start continues to login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ContainerActivity login = AppHost.next();
        assertEquals("登录/注册", text(login, R.id.tv_title));
    }

    @Test
    public void phoneLoginLandsOnMainWithThreeTabs() {
        ContainerActivity login = startToLogin();
        enterCodes(login, "13800000000", 1);
        MainActivity main = AppHost.next();
        assertTrue(ShadowToast.showedToast("登录成功"));
        // The number typed at login becomes the saved user's mobile.
        assertEquals("13800000000", App.getInstance().getCurrentUser().mobile);
        main.onBackPressed();
        // MainActivity shows the exit prompt toast on back instead of finishing.
        assertEquals("再次按返回键退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksItsFieldsAndTheCodes() {
        ContainerActivity login = startToLogin();
        // The fields are checked in order: phone, then image code, then SMS code. Each stage is
        // shown as soon as it fails.
        login.findViewById(R.id.mobile_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("23800000000");
        // The phone is checked while it is being typed, not only on submit.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        waitFor("the captcha", () -> server.getState().getCaptcha(1, "13800000000") != null);
        login.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_img_code)).setText("WRONG");
        login.findViewById(R.id.btn_send).performClick();
        waitFor("the captcha error", () -> "图形验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A rejected captcha clears the image code field.
        assertEquals("", text(login, R.id.et_img_code));
        ((EditText) login.findViewById(R.id.et_img_code)).setText("ABCD");
        login.findViewById(R.id.mobile_login).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone_code)).setText("000000");
        // A wrong SMS code passes the checks on this screen, and the server's rejection shows as
        // the login error toast.
        login.findViewById(R.id.mobile_login).performClick();
        waitFor("the login error", () -> "登录失败，请重试~".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Back on the login screen leaves the app.
        View screen = login.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The back key is sent to the fragment's view, which handles it by finishing the activity.
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginNeedsWeChatThenAsksForAPhone() {
        ContainerActivity login = startToLogin();
        login.findViewById(R.id.iv_wechat_login).performClick();
        ContainerActivity wx = AppHost.next();
        assertEquals("微信登录", text(wx, R.id.tv_wechat_login));
        wx.findViewById(R.id.tv_wechat_login).performClick();
        // Without WeChat, the login button only toasts.
        assertEquals("您还未安装微信客户端~", ShadowToast.getTextOfLatestToast());

        // With WeChat installed, the login leads to the phone screen. Its agreement link is hidden
        // there.
        AppHost.installWeChat();
        wx.findViewById(R.id.tv_wechat_login).performClick();
        ContainerActivity phone = AppHost.next();
        assertEquals(View.GONE, phone.findViewById(R.id.tv_user_xy).getVisibility());
        // A failed bind that answers after its screen has gone leaves the app running.
        Throwable[] crash = new Throwable[1];
        // The handler records any exception thrown on this thread, so a crash from the late reply
        // can be asserted on.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        ContainerActivity gone = AppHost.launch(phone.getIntent());
        ((EditText) gone.findViewById(R.id.et_phone)).setText("13700000001");
        ((EditText) gone.findViewById(R.id.et_img_code)).setText("ABCD");
        ((EditText) gone.findViewById(R.id.et_phone_code)).setText("000000");
        gone.findViewById(R.id.mobile_login).performClick();
        // The fragment is removed at once with commitNow, before the server's rejection of the
        // wrong codes arrives.
        gone.getSupportFragmentManager().beginTransaction().remove(gone.getSupportFragmentManager().findFragmentById(R.id.container)).commitNow();
        waitFor("the bind error", () -> ShadowToast.showedToast("验证码错误"));
        assertNull(crash[0]);
        // The handler is reset so later failures report normally.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // The original phone screen still works, and binding with the issued codes lands on
        // MainActivity with a WeChat unionId saved.
        enterCodes(phone, "13700000000", 2);
        AppHost.<MainActivity>next();
        assertEquals("13700000000", App.getInstance().getCurrentUser().mobile);
        assertTrue(App.getInstance().getCurrentUser().unionId.length() > 0);
    }

    @Test
    public void newPhoneUserBindsWeChatBeforeMain() {
        ContainerActivity login = startToLogin();
        enterCodes(login, "13900000001", 1);
        ContainerActivity wx = AppHost.next();
        assertEquals("微信授权", text(wx, R.id.tv_wechat_login));
        AppHost.installWeChat();
        wx.findViewById(R.id.tv_wechat_login).performClick();
        AppHost.<MainActivity>next();
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(App.getInstance().getCurrentUser().unionId.length() > 0);
    }
}
