/*
 * Drives the main screen and the screens reached from it against the stub backend. Each test
 * starts logged in as the seed user, through the base class. Screens are reached only through the
 * app's own launches, clicks and intents, which AppHost replays in order. Checks read the views,
 * the web view shadows, the toasts and the saved user.
 */
package com.norretor.caika.ui;

import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.norretor.caika.App;
import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.data.User;
import com.norretor.caika.ui.course.detail.CourseDetailFragment;
import com.norretor.caika.ui.home.LearningCenterFragment;
import com.norretor.caika.ui.home.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The main tabs, Mine and its entries, web pages, deep links and session expiry, from the app's
 * start against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends SeedUserTest {


    /**
     * The seed user is already logged in, so the launch goes straight to MainActivity.
     */
    private MainActivity startToMain() {
        AppHost.start();
        return AppHost.next();
    }

    /**
     * Looks only at the first fragment of the given class. It returns false when no such fragment
     * has been added.
     */
    private static boolean shown(MainActivity main, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return !f.isHidden();
            }
        }
        return false;
    }

    @Test
    public void tabsSwitchAndBackReturnsHome() {
        MainActivity main = startToMain();
        // The bottom tab bar holds exactly three tabs.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.pager_bottom_tab)).getChildCount());
        AppHost.clickTab(main, 1);
        assertTrue(shown(main, LearningCenterFragment.class));
        // The first back press from a non-home tab returns to the home tab and does not leave the
        // app.
        main.onBackPressed();
        AppHost.settle();
        assertFalse(shown(main, LearningCenterFragment.class));
        // On the home tab, back shows the exit prompt toast instead of finishing the activity.
        main.onBackPressed();
        assertEquals("再次按返回键退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineShowsTheUserAndAboutUs() {
        MainActivity main = startToMain();
        AppHost.clickTab(main, 2);
        assertTrue(shown(main, MineFragment.class));
        assertEquals("学员小王", text(main, R.id.tv_nick_name));
        assertEquals("学号：10001", text(main, R.id.tv_id));
        main.findViewById(R.id.rl_about_us).performClick();
        ContainerActivity about = AppHost.next();
        java.util.List<String> texts = AppHost.texts(about.getWindow().getDecorView());
        assertTrue(texts.contains("关于我们"));
        assertTrue(texts.contains("caika v1.0.0"));
        // The title bar is one 44dp row at the top, with the page below it.
        assertEquals(Math.round(44 * about.getResources().getDisplayMetrics().density), about.findViewById(R.id.title_layout).getHeight());
    }

    @Test
    public void settingsOpensPrivacyAndLogsOut() {
        MainActivity main = startToMain();
        AppHost.clickTab(main, 2);
        main.findViewById(R.id.rl_setting).performClick();
        ContainerActivity settings = AppHost.next();
        settings.findViewById(R.id.tv_xy).performClick();
        WebViewActivity web = AppHost.next();
        assertEquals(Constants.Url.PRIVACY_PROTOCOL, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Logging out finishes MainActivity, opens the login screen, and leaves the saved user
        // with an empty token.
        settings.findViewById(R.id.btn_logout).performClick();
        ContainerActivity login = AppHost.next();
        assertTrue(main.isFinishing());
        assertEquals("登录/注册", text(login, R.id.tv_title));
        assertEquals("", App.getInstance().getCurrentUser().token);
    }

    @Test
    public void agreementOpensInTheWebViewWithTokenAndBridge() {
        // Saving an empty user makes the start land on login. The seed login afterwards means the
        // web view gets a token.
        App.getInstance().saveUser(new User());
        AppHost.start();
        ContainerActivity login = AppHost.next();
        AppHost.loginAsSeedUser(server);
        login.findViewById(R.id.tv_user_xy).performClick();
        WebViewActivity web = AppHost.next();
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview));
        assertEquals(Constants.Url.USER_AGREEMENT, webView.getLastLoadedUrl());
        // The token goes to the page as an HTTP header, and a JavaScript interface named "control"
        // is exposed to it.
        assertEquals("seed-token-13800000000", webView.getLastAdditionalHttpHeaders().get("Token"));
        assertNotNull(webView.getJavascriptInterface("control"));
    }

    @Test
    public void deepLinkToALivePageOpensItWithTheWebToken() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A page of another site is not opened: the token would go to it.
        AppHost.launch(new Intent(intent).setData(Uri.parse("caika://h5/live?url=http://example.com/h5/live?id=5")));
        // A link to another site leads only to MainActivity, with no web page after it.
        AppHost.<MainActivity>next();
        // The second launch reuses the first intent; only a copy was changed before. The token is
        // appended after the link's own query parameters.
        AppHost.launch(intent.setData(Uri.parse("caika://h5/live?url=" + Constants.Url.getApiHost() + "h5/live?id=5&from=share")));
        AppHost.<MainActivity>next();
        WebViewActivity web = AppHost.next();
        assertEquals(Constants.Url.getApiHost() + "h5/live?id=5&from=share&token=seed-token-13800000000",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void openCourseIdExtraOpensTheCourse() {
        // The course id extra makes MainActivity open the course detail fragment inside
        // ContainerActivity, with the id in its bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.OPEN_COURSE_ID, "101");
        AppHost.launch(intent);
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailFragment.class.getCanonicalName(), course.getStringExtra("fragment"));
        assertEquals("101", course.getBundleExtra("bundle").getString("COURSE_ID"));
    }

    @Test
    public void expiredSessionLogsOutToLogin() {
        // The stub backend does not accept this token, so the first authenticated request ends the
        // session.
        User user = App.getInstance().getCurrentUser();
        user.token = "expired";
        App.getInstance().saveUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setData(Uri.parse("caika://h5/live?url=" + Constants.Url.getApiHost() + "h5/live?id=5"));
        AppHost.launch(intent);
        MainActivity main = AppHost.next();
        // The deep link first opens MainActivity. The rejected session then finishes it, opens
        // login and clears the token.
        ContainerActivity login = AppHost.next();
        assertTrue(main.isFinishing());
        assertEquals("登录/注册", text(login, R.id.tv_title));
        assertEquals("", App.getInstance().getCurrentUser().token);
    }

}
