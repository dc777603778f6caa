/*
 * Starts the app from its launcher and walks the home page, the course and audio lists, the
 * floating audio player, pull-to-refresh and the learning-center tab. Assertions read both the
 * views and the Intents that clicks queue. startToHome is the shared entry point: it returns the
 * MainActivity once the first category label has text. Some tests change the shared server state
 * or register media with ShadowMediaPlayer before calling it, because the home page loads and
 * plays from those. Each click that opens a screen must be followed by nextIntent before the next
 * such click.
 */
package com.norretor.caika.ui.home;

import static com.norretor.caika.AppHost.later;
import static com.norretor.caika.AppHost.list;
import static com.norretor.caika.AppHost.nextIntent;
import static com.norretor.caika.AppHost.rows;
import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.texts;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.R;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.WebViewActivity;
import com.norretor.caika.ui.course.CourseListFragment;
import com.norretor.caika.ui.course.LiveCourseFragment;
import com.norretor.caika.ui.course.audio.AudioListFragment;
import com.norretor.caika.ui.course.audio.AudioTabFragment;
import com.norretor.caika.ui.course.detail.CourseDetailFragment;
import com.norretor.caika.ui.course.play.VideoCourseActivity;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/**
 * Home, course lists, learning center, live courses and daily audio, from the app's start
 * against the stub backend (seed user, who owns course 101).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends SeedUserTest {


    /**
     * AppHost.next takes the activity the start produced. The wait then lets the home data arrive,
     * and settle runs remaining work before the checks.
     */
    private MainActivity startToHome() {
        AppHost.start();
        MainActivity main = AppHost.next();
        waitFor("the home page", () -> text(main, R.id.tv_course_1).length() > 0);
        AppHost.settle();
        return main;
    }

    @Test
    public void homeShowsCategoriesRecommendsLevelsAndPromotionPrices() {
        MainActivity main = startToHome();
        assertEquals("初级课程", text(main, R.id.tv_course_1));
        assertEquals("音频课", text(main, R.id.tv_course_5));
        // The recommendations, level-1 list and audio card are read from their own containers,
        // because ids such as rv repeat inside each home section.
        assertEquals(2, list(main.getWindow().getDecorView(), R.id.rv_hot_recom).getAdapter().getItemCount());
        RecyclerView level1 = list(main.findViewById(R.id.course_1), R.id.rv);
        assertEquals(2, level1.getAdapter().getItemCount());
        // Course 102 costs 29.9 with a promotion price of 19.9: the promotion price is shown.
        List<String> row = texts(level1.getChildAt(1));
        assertTrue(row.toString(), row.contains("19.9"));
        assertEquals("每日听听：复利的力量", ((TextView) main.findViewById(R.id.home_audio_1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void categoriesAndMoreOpenTheirLists() {
        MainActivity main = startToHome();
        main.findViewById(R.id.iv_course_1).performClick();
        Intent list = nextIntent();
        assertEquals(CourseListFragment.class.getCanonicalName(), list.getStringExtra("fragment"));
        ContainerActivity courses = AppHost.launch(list);
        // rows waits for two rows in the list screen, and the title bar must name the category
        // that was clicked.
        rows(courses, R.id.rv, 2);
        assertTrue(texts(courses.findViewById(R.id.title_layout)).contains("初级课程"));

        main.findViewById(R.id.course_2).findViewById(R.id.tv_more).performClick();
        Intent more = nextIntent();
        // "More" on the second section passes 2 as COURSE_LIST_TYPE inside the "bundle" extra.
        assertEquals(2, more.getBundleExtra("bundle").getInt(CourseListFragment.COURSE_LIST_TYPE));
        // A card that showed 302's buyer count, bound again to 301, which has none, hides it.
        main.findViewById(R.id.course_3).findViewById(R.id.tv_more).performClick();
        RecyclerView advanced = rows(AppHost.launch(nextIntent()), R.id.rv, 2);
        // The holder at position 1 shows a visible buyer count. Rebinding that same holder to
        // position 0 must hide it, so the adapter resets the view rather than relying on a fresh
        // one.
        RecyclerView.ViewHolder card = advanced.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.tv_pay_count).getVisibility());
        advanced.getAdapter().bindViewHolder(card, 0);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.tv_pay_count).getVisibility());

        main.findViewById(R.id.iv_course_5).performClick();
        assertEquals(AudioTabFragment.class.getCanonicalName(), nextIntent().getStringExtra("fragment"));
    }

    @Test
    public void aRecordedCourseOpensItsDetailUntilBoughtThenThePlayer() {
        MainActivity main = startToHome();
        RecyclerView level1 = list(main.findViewById(R.id.course_1), R.id.rv);
        // Before the purchase, the row of course 102 opens the detail screen with COURSE_ID "102".
        level1.getChildAt(1).performClick();
        Intent detail = nextIntent();
        assertEquals(CourseDetailFragment.class.getCanonicalName(), detail.getStringExtra("fragment"));
        assertEquals("102", detail.getBundleExtra("bundle").getString("COURSE_ID"));

        // The purchase is made in server state. After later(), the same row's click opens
        // VideoCourseActivity with the course data as a serializable extra.
        server.getState().buyCourse("13800000000", "102");
        later();
        level1.getChildAt(1).performClick();
        Intent player = nextIntent();
        assertEquals(VideoCourseActivity.class.getName(), player.getComponent().getClassName());
        assertNotNull(player.getSerializableExtra("COURSE_INTRO_DATA"));
    }

    @Test
    public void bannerOpensTheWebPage() {
        MainActivity main = startToHome();
        // The banner page is looked up by tag 0. If no view carries that tag, the first clickable
        // image in the banner is used instead.
        View page = main.findViewById(R.id.banner).findViewWithTag(0);
        if (page == null) {
            page = firstImage(main.findViewById(R.id.banner));
        }
        page.performClick();
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").endsWith("/h5/invite"));
    }

    /**
     * Searches depth-first, in child order, for the first ImageView that has a click listener.
     * Returns null when the tree has none.
     */
    private static View firstImage(View view) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dailyAudioPlaysItsQueueAndToggles() {
        // Each queue entry is registered as a 5000 ms clip with no preparation delay, so the
        // shadow player can prepare it and reach completion.
        for (String code : new String[]{"a1", "a2", "a3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "media/" + code + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        MainActivity main = startToHome();
        View card = main.findViewById(R.id.home_audio_1);
        card.findViewById(R.id.tv_play).performClick();
        AppHost.settle();
        MediaPlayerUtil player = MediaPlayerUtil.getInstance(main);
        assertEquals("a1", player.getPlayingId());
        assertTrue(player.isPlaying());
        assertTrue(player.getPlayer().isShown());
        // The saved position of list type 1 follows the playing id.
        assertEquals("a1", SPUtils.get().getString("AUDIO_LIST_TYPE_1_POS"));

        // When a1 ends, the queue goes on with a2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("a2", player.getPlayingId());
        assertEquals("a2", SPUtils.get().getString("AUDIO_LIST_TYPE_1_POS"));

        player.playOrPause();
        assertFalse(player.isPlaying());

        // The floating player's own controls: speed, then close.
        View floating = player.getPlayer();
        floating.findViewById(R.id.tv_speed).performClick();
        // The speed dialog's tv_speed_4 choice sets the floating label to "1.5X".
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed_4).performClick();
        assertEquals("1.5X", ((TextView) floating.findViewById(R.id.tv_speed)).getText().toString());
        // Closing hides the floating player and clears the playing id to "".
        floating.findViewById(R.id.iv_close).performClick();
        assertFalse(floating.isShown());
        assertEquals("", player.getPlayingId());

        // Clicking the card body, not tv_play, opens the audio list, which must reach 4 rows.
        card.performClick();
        Intent audioList = nextIntent();
        assertEquals(AudioListFragment.class.getCanonicalName(), audioList.getStringExtra("fragment"));
        ContainerActivity audios = AppHost.launch(audioList);
        rows(audios, R.id.rv, 4);
    }

    @Test
    public void pullToRefreshReloadsHome() throws Exception {
        MainActivity main = startToHome();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // The pull gesture is not replayed. Instead, the private mListener is read by reflection
        // and called directly.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The pull gesture ends in the refresh listener, with the spinner showing.
        refresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the reload", () -> !refresh.isRefreshing());
    }

    @Test
    public void audioTabsShowBothLists() {
        MainActivity main = startToHome();
        main.findViewById(R.id.iv_course_5).performClick();
        ContainerActivity tabs = AppHost.launch(nextIntent());
        List<String> texts = texts(tabs.getWindow().getDecorView());
        assertTrue(texts.contains("每日听听"));
        assertTrue(texts.contains("九坤理财经"));
        assertTrue(texts.contains("音频列表"));

        // While b1 of the second list plays, the first list's row of a1 keeps a1's progress.
        for (String code : new String[]{"a1", "b1"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "media/" + code + ".mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        androidx.viewpager.widget.ViewPager pager = tabs.findViewById(R.id.view_pager);
        // The two audio lists are child fragments of the container's first fragment, in tab order.
        // The wait needs 3 rows in the first and 2 in the second before clicking.
        List<androidx.fragment.app.Fragment> lists = tabs.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        waitFor("both lists", () -> list(lists.get(0).getView(), R.id.rv).getChildCount() == 3
                && list(lists.get(1).getView(), R.id.rv).getChildCount() == 2);
        list(lists.get(0).getView(), R.id.rv).getChildAt(0).performClick();
        // a1 plays for 1 s before its row texts are captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> a1 = texts(list(lists.get(0).getView(), R.id.rv).getChildAt(0));
        pager.setCurrentItem(1);
        list(lists.get(1).getView(), R.id.rv).getChildAt(0).performClick();
        pager.setCurrentItem(0);
        // b1 keeps playing for 4 s more, which stays within a1's 5000 ms, and a1's row must still
        // show the texts captured earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(a1, texts(list(lists.get(0).getView(), R.id.rv).getChildAt(0)));
    }

    @Test
    public void learningCenterShowsProgressPurchasedAndThePack() {
        MainActivity main = startToHome();
        // Tab 1 is the learning center. For the seed user it shows one purchased row, one progress
        // row and a visible pack of 3 courses.
        AppHost.clickTab(main, 1);
        rows(main, R.id.rv_purchased, 1);
        assertEquals(1, list(main.getWindow().getDecorView(), R.id.rv_progress).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pack_course).getVisibility());
        assertEquals(3, list(main.getWindow().getDecorView(), R.id.rv_pack_course).getAdapter().getItemCount());
        main.findViewById(R.id.btn_buy).performClick();
        assertTrue(nextIntent().getBundleExtra("bundle").getBoolean("IS_PACK_COURSE"));
    }

    @Test
    public void liveCampRowsOpenTheirPageWithTheWebToken() {
        // Course 301 is bought before the app starts, so the purchased list loads two rows. The
        // last row whose texts mention 直播 is the one clicked.
        server.getState().buyCourse("13800000000", "301");
        MainActivity main = startToHome();
        AppHost.clickTab(main, 1);
        RecyclerView purchased = rows(main, R.id.rv_purchased, 2);
        View live = null;
        for (int i = 0; i < purchased.getChildCount(); i++) {
            if (texts(purchased.getChildAt(i)).toString().contains("直播")) {
                live = purchased.getChildAt(i);
            }
        }
        assertNotNull(texts(purchased).toString(), live);
        live.performClick();
        Intent intent = nextIntent();
        assertEquals(LiveCourseFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        ContainerActivity camp = AppHost.launch(intent);
        RecyclerView sessions = rows(camp, R.id.rv, 4);
        // Only sessions whose tv_go_watch has a listener can be opened, so the first such session
        // is clicked.
        for (int i = 0; i < sessions.getChildCount(); i++) {
            View go = sessions.getChildAt(i).findViewById(R.id.tv_go_watch);
            if (go.hasOnClickListeners()) {
                go.performClick();
                break;
            }
        }
        Intent web = nextIntent();
        // The web page URL must carry the session id and end with the seed user's token as a query
        // parameter.
        assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").contains("/h5/live?id=")
                && web.getStringExtra("URL").endsWith("&token=seed-token-13800000000"));
    }
}
