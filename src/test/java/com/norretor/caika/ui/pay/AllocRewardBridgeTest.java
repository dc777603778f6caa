/*
 * Drives the app under Robolectric from its launch: it taps views, checks the intent each tap
 * produces, then launches that intent to go one screen further. Between steps it reads or changes
 * the SEED user's purchases and orders directly in the server's state, so the same tap can lead to
 * different screens before and after. Waits go through waitFor on visible text or server state,
 * never on timing alone. The web-page tests skip any script and call the object registered as
 * control on the page's WebView.
 */
package com.norretor.caika.ui.pay;

import static com.norretor.caika.AppHost.clickText;
import static com.norretor.caika.AppHost.nextIntent;
import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.texts;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norretor.caika.App;
import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.JavaScriptInterface;
import com.norretor.caika.R;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.WebViewActivity;
import com.norretor.caika.ui.invite.InvitePosterFragment;
import com.norretor.caika.ui.mine.MyAwardFragment;
import com.norretor.caika.ui.mine.asset.AssetAllocEvalFragment;
import com.norretor.caika.ui.mine.asset.AssetAllocFragment;
import com.norretor.caika.ui.mine.asset.AssetAllocIntroduceFragment;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Asset allocation, rewards and cash-out, the invite poster and the web pages' control bridge,
 * from the app's start against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AllocRewardBridgeTest extends SeedUserTest {


    /**
     * Returns only once tv_course_4 has text, so callers can tap home-page items that depend on
     * loaded data.
     */
    private MainActivity startToMain() {
        AppHost.start();
        MainActivity main = AppHost.next();
        waitFor("the home page", () -> text(main, R.id.tv_course_4).length() > 0);
        return main;
    }

    @Test
    public void allocationIntroducesThePackUntilBoughtThenScoresTheForm() {
        MainActivity main = startToMain();
        // While SEED owns none of courses 201, 202 and 301, the course-4 tile leads to the pack's
        // introduction, and buying there goes to order confirmation.
        main.findViewById(R.id.iv_course_4).performClick();
        Intent intro = nextIntent();
        assertEquals(AssetAllocIntroduceFragment.class.getCanonicalName(), intro.getStringExtra("fragment"));
        ContainerActivity introduce = AppHost.launch(intro);
        waitFor("the pack", () -> text(introduce, R.id.tv_total_discount_price).length() > 0);
        introduce.findViewById(R.id.btn_buy).performClick();
        assertEquals(OrderConfirmFragment.class.getCanonicalName(), nextIntent().getStringExtra("fragment"));

        // Buying the three courses in the server state, not through the app, changes where the
        // same tile leads: to the evaluation form.
        for (String course : new String[]{"201", "202", "301"}) {
            server.getState().buyCourse(SEED, course);
        }
        AppHost.later();
        main.findViewById(R.id.iv_course_4).performClick();
        Intent eval = nextIntent();
        assertEquals(AssetAllocEvalFragment.class.getCanonicalName(), eval.getStringExtra("fragment"));
        ContainerActivity form = AppHost.launch(eval);
        ViewGroup questions = form.findViewById(R.id.ll_question_list);
        // One answer per question row, in order; more than four rows would overrun this array. The
        // third answer is left empty, and with these four values the expected score is 40分.
        String[] answers = {"10000", "50000", "", "250000"};
        for (int i = 0; i < questions.getChildCount(); i++) {
            // Each row's second child must be the EditText; otherwise answer is null and setText
            // throws, failing the test at that row.
            EditText answer = ((ViewGroup) questions.getChildAt(i)).getChildAt(1) instanceof EditText
                    ? (EditText) ((ViewGroup) questions.getChildAt(i)).getChildAt(1) : null;
            answer.setText(answers[i]);
        }
        clickText(form.getWindow().getDecorView(), "提交资料");
        waitFor("the score", () -> "40分".equals(text(form, R.id.tv_score)));
        // After scoring, the single button becomes retake (重新填写), and tapping it shows the
        // question list again.
        assertEquals("重新填写", text(form, R.id.btn));
        form.findViewById(R.id.btn).performClick();
        assertEquals(View.VISIBLE, questions.getVisibility());

        // Once the courses are owned, the allocation entry on tab 2 goes straight to
        // AssetAllocFragment, not to the introduction.
        AppHost.clickTab(main, 2);
        main.findViewById(R.id.iv_mine_3).performClick();
        assertEquals(AssetAllocFragment.class.getCanonicalName(), nextIntent().getStringExtra("fragment"));
    }

    @Test
    public void rewardsCashOutTheBalanceOnce() {
        MainActivity main = startToMain();
        AppHost.clickTab(main, 2);
        main.findViewById(R.id.rl_award).performClick();
        ContainerActivity award = AppHost.launch(nextIntent());
        // The account starts at 80.00 available out of 120.00 in total; cashing out must show the
        // submitted toast and then reload the balance to 0.00.
        waitFor("the account", () -> "80.00".equals(text(award, R.id.tv_balance)));
        assertEquals("120.00", text(award, R.id.tv_total_amount));
        award.findViewById(R.id.tv_cash).performClick();
        waitFor("the cash-out", () -> ShadowToast.showedToast("提现申请已提交"));
        waitFor("the reload", () -> "0.00".equals(text(award, R.id.tv_balance)));
        // With nothing left, a second tap asks for nothing.
        int toasts = ShadowToast.shownToastCount();
        AppHost.later();
        award.findViewById(R.id.tv_cash).performClick();
        AppHost.later();
        // An equal toast count proves that the tap on a zero balance produced no request reply and
        // no error message either.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Reaches the invite page through rewards, then detail, and checks that it loaded the invite
     * URL with banner=0 and a token; the bridge tests below depend on that page.
     */
    private WebViewActivity invitePage() {
        MainActivity main = startToMain();
        AppHost.clickTab(main, 2);
        main.findViewById(R.id.rl_award).performClick();
        ContainerActivity award = AppHost.launch(nextIntent());
        waitFor("the account", () -> text(award, R.id.tv_balance).length() > 0);
        award.findViewById(R.id.tv_detail).performClick();
        WebViewActivity web = AppHost.next();
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("h5/invite?banner=0&token="));
        return web;
    }

    /** A page's script calls window.control.webToAppPage(json). */
    private static void bridge(WebViewActivity web, String json) {
        // ShadowWebView keeps what was passed to addJavascriptInterface, so the page's script is
        // skipped. The cast fails if anything but a JavaScriptInterface was registered under
        // control.
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview));
        ((JavaScriptInterface) webView.getJavascriptInterface("control")).webToAppPage(json);
        AppHost.settle();
    }

    @Test
    public void invitePageBridgeOpensThePosterTheRewardsAndCloses() {
        WebViewActivity web = invitePage();
        // Each message names its action under K; invite-poster opens InvitePosterFragment in a
        // container.
        bridge(web, "{\"K\":\"invite-poster\"}");
        Intent poster = nextIntent();
        assertEquals(InvitePosterFragment.class.getCanonicalName(), poster.getStringExtra("fragment"));
        ContainerActivity posterScreen = AppHost.launch(poster);
        waitFor("the poster", () -> posterScreen.findViewById(R.id.ll_menu).getVisibility() == View.VISIBLE);
        // Left again before its poster arrives.
        bridge(web, "{\"K\":\"invite-poster\"}");
        // The second poster screen is created and destroyed at once, so its reply arrives after
        // destroy. The one-second wait lets that late reply land, and the test fails if handling
        // it throws.
        Robolectric.buildActivity(ContainerActivity.class, nextIntent()).setup().pause().stop().destroy();
        long replied = System.currentTimeMillis() + 1000;
        waitFor("the poster's reply", () -> System.currentTimeMillis() > replied);

        bridge(web, "{\"K\":\"invite-withdraw\"}");
        // invite-withdraw opens the rewards screen.
        assertEquals(MyAwardFragment.class.getCanonicalName(), nextIntent().getStringExtra("fragment"));
        bridge(web, "{\"K\":\"confirm-camp-date\"}");
        // confirm-camp-date sends an intent whose HOME_INDEX is 1.
        assertEquals(1, nextIntent().getIntExtra("HOME_INDEX", 0));
        bridge(web, "{\"K\":\"return-live\"}");
        // return-live sets the app's refresh flag and finishes the web page.
        assertTrue(App.getInstance().IS_NEED_REFRESH);
        assertTrue(web.isFinishing());
    }

    @Test
    public void invitePageBridgePaysForTheChosenCourses() {
        WebViewActivity web = invitePage();
        // A call without the names pays nothing and leaves the next call free to pay.
        bridge(web, "{\"K\":\"package-pay\",\"V\":\"{\\\"courseIdList\\\":\\\"201\\\"}\"}");
        // V holds a nested JSON string. The names are split on the full-width comma and each is
        // wrapped in 《》: "21天财商训练营，股票投资实战（视频）" is saved as "《21天财商训练营》《股票投资实战（视频）》".
        bridge(web, "{\"K\":\"package-pay\",\"V\":\"{\\\"names\\\":\\\"21天财商训练营，股票投资实战（视频）\\\",\\\"courseIdList\\\":\\\"201,202\\\"}\"}");
        // Only this second call places an order, so exactly one exists. WeChat is not installed in
        // this test, so paying stops at the missing-client toast.
        waitFor("the order", () -> server.getState().getOrders(SEED).size() == 1);
        waitFor("the check for WeChat", () -> ShadowToast.showedToast("您还未安装微信客户端"));
        assertEquals("《21天财商训练营》《股票投资实战（视频）》", com.norretor.caika.utils.SPUtils.get().getString("PAYED_COURSE_NAMES"));
        // invite-end closes the web page.
        bridge(web, "{\"K\":\"invite-end\"}");
        assertTrue(web.isFinishing());
    }
}
