/*
 * Exercises the course screens against the stub backend as the seed user. Tests first shape the
 * server's state by buying courses, choosing camp dates, editing course data or registering fake
 * media. They then open a course through AppHost and click through it by visible text. Results are
 * checked in the views, in toasts and dialogs, in the next started intent, and in the learn
 * records the server received.
 */
package com.norretor.caika.ui.course;

import static com.norretor.caika.AppHost.clickText;
import static com.norretor.caika.AppHost.findText;
import static com.norretor.caika.AppHost.later;
import static com.norretor.caika.AppHost.nextIntent;
import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.texts;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.course.before.AdmissionLetterFragment;
import com.norretor.caika.ui.course.exam.ExamFragment;
import com.norretor.caika.ui.course.note.NoteEditFragment;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;
import com.norretor.caika.ui.course.play.AudioCourseFragment;
import com.norretor.caika.ui.course.play.VideoCourseActivity;
import com.norretor.caika.utils.MediaPlayerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Course detail, catalogue, class popups, camp dates, admission letter, audio and video lessons,
 * against the stub backend (seed user, who owns course 101).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends SeedUserTest {


    /**
     * The decor view covers the whole window, so text searches reach every view of the activity.
     */
    private static View screen(ContainerActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Fails at once if no dialog has been shown, rather than searching a null window.
     */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void unpaidCourseShowsPromotionPriceAndAuditionOnly() {
        // The seed user has not bought course 102, so its detail shows both prices and only the
        // audition section opens.
        ContainerActivity detail = AppHost.openCourse("102");
        assertEquals("基金定投入门（视频）", text(detail, R.id.tv_name));
        assertEquals("19.9", text(detail, R.id.tv_discount_price));
        assertEquals("29.9", text(detail, R.id.tv_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_price).getVisibility());
        assertTrue(texts(screen(detail)).contains("课程介绍"));
        assertTrue(texts(screen(detail)).contains("试看"));
        clickText(screen(detail), "如何挑选基金");
        // A locked section only toasts and starts nothing.
        assertEquals("课程尚未解锁", ShadowToast.getTextOfLatestToast());
        clickText(screen(detail), "基金的分类");
        // The audition section starts the video player activity, even though the course is unpaid.
        assertEquals(VideoCourseActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aCourseNotOpenForSaleOnlyToasts() {
        // Course 302 is not open for sale, so buying only toasts.
        ContainerActivity detail = AppHost.openCourse("302");
        detail.findViewById(R.id.btn_buy).performClick();
        assertEquals("此课程还未开放报名，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campDatesWarnOfConflictsThenLeadToTheOrder() {
        // Owning course 201 on a fixed camp date gives the new course's dates something to clash
        // with.
        server.getState().buyCourse(SEED, "201");
        server.getState().chooseCampDate(SEED, "201", "2011");
        ContainerActivity detail = AppHost.openCourse("202");
        detail.findViewById(R.id.btn_buy).performClick();
        waitFor("the dates", () -> ShadowDialog.getLatestDialog() != null && findText(dialog(), "2025-07-10") != null);
        clickText(dialog(), "2025-07-10");
        // A clashing date relabels the confirm button as "buy without changing" and names both
        // courses in the warning.
        waitFor("the conflict", () -> label(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)).equals("不修改，直接购买"));
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("股票投资实战（视频）、21天财商训练营，上课时间互相冲突，建议修改上课时间"));
        clickText(dialog(), "2025-09-01");
        // A date without a clash restores the plain confirm label.
        waitFor("no conflict", () -> label(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)).equals("确定"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming opens the order confirmation with the chosen camp date in its bundle.
        Intent order = nextIntent();
        assertEquals(OrderConfirmFragment.class.getCanonicalName(), order.getStringExtra("fragment"));
        assertNotNull(order.getBundleExtra("bundle").getSerializable("CAMP_DATE"));
    }

    private static String label(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void paidGroupCourseShowsItsClassAndLearningPlan() {
        server.getState().buyCourse(SEED, "201");
        server.getState().chooseCampDate(SEED, "201", "2011");
        ContainerActivity detail = AppHost.openCourse("201");
        assertTrue(texts(screen(detail)).contains("随堂笔记"));
        // A paid group course pops up its class on opening.
        waitFor("the class popup", () -> ShadowDialog.getLatestDialog() != null && findText(dialog(), "训练营7月1班") != null);
        clickText(dialog(), "复制");
        assertTrue(ShadowToast.showedToast("复制成功"));
        // Once activities are checked, starting one that no installed app handles fails. The
        // WeChat jump falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_wx).performClick();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());

        waitFor("the plan", () -> detail.findViewById(R.id.ll_learn_plan).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_learn_plan).performClick();
        Intent plan = nextIntent();
        // The learning plan URL carries the user's token and the course id as query parameters.
        assertEquals(Constants.Url.LEARN_PLAN + "?token=seed-token-13800000000&courseId=201", plan.getStringExtra("URL"));

        clickText(screen(detail), "开课前必读：入学通知书");
        Intent letter = nextIntent();
        assertEquals(AdmissionLetterFragment.class.getCanonicalName(), letter.getStringExtra("fragment"));
        ContainerActivity admission = AppHost.launch(letter);
        // The admission letter shows the class the user was placed in.
        waitFor("the letter", () -> texts(screen(admission)).contains("训练营7月1班"));
    }

    @Test
    public void audioLessonsPlayedThroughAreLearnedAndUnlockTheFinalExam() {
        server.getState().buyCourse(SEED, "201");
        server.getState().chooseCampDate(SEED, "201", "2011");
        for (String id : new String[]{"2011", "2012", "2013"}) {
            // Registers each section's audio with Robolectric's media player shadow as a 3000 ms
            // clip with no preparation delay, so playback can complete.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "media/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        ContainerActivity detail = AppHost.openCourse("201");
        clickText(screen(detail), "强制储蓄的方法");
        Intent lesson = nextIntent();
        assertEquals(AudioCourseFragment.class.getCanonicalName(), lesson.getStringExtra("fragment"));
        // The activity is built through a controller, so the test can pause, resume and destroy
        // it.
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class, lesson).setup();
        ContainerActivity audio = screen.get();
        MediaPlayerUtil player = MediaPlayerUtil.getInstance(audio);
        // The lesson screen loads section 2011 into the shared floating player.
        waitFor("the section", () -> "2011".equals(player.getPlayingId()));
        audio.findViewById(R.id.iv_note).performClick();
        assertEquals(NoteEditFragment.class.getCanonicalName(), nextIntent().getStringExtra("fragment"));
        // The note covers the lesson for two seconds; its stay time counts on once it returns.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The lesson page only loads the section; the floating player's button plays it through.
        player.getPlayer().findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Destroying the lesson ends its stay time and sends its record.
        screen.pause().stop().destroy();
        AppHost.settle();
        // The other sections play in the floating player from the catalogue.
        clickText(screen(detail), "制定家庭预算");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        later();
        clickText(screen(detail), "第二周 投资入门");
        // All three sections must reach the server as learned. The stayTime check on 2011 shows
        // its time was recorded across the note's interruption.
        waitFor("the learn records", () -> java.util.stream.Stream.of("2011", "2012", "2013").allMatch(id ->
                server.getState().getLearnRecord(SEED, id) != null && server.getState().getLearnRecord(SEED, id).learned)
                && server.getState().getLearnRecord(SEED, "2011").stayTime >= 3000);

        // Reopening reads the server's records again, so the learned mark and the unlocked exam
        // come from them.
        ContainerActivity reloaded = AppHost.openCourse("201");
        assertEquals(View.VISIBLE, findText(screen(reloaded), "已学").getVisibility());
        clickText(screen(reloaded), "期末考试");
        assertEquals(ExamFragment.class.getCanonicalName(), nextIntent().getStringExtra("fragment"));
    }

    @Test
    public void videoLessonRecordsItsCompletion() {
        server.getState().buyCourse(SEED, "102");
        // Marking the course as joined to a group makes the player list the admission letter and
        // the exam.
        server.getState().course("102").put("isJoinGroup", true);
        // The media is registered as a 3000 ms clip, so the five idle seconds below play it to its
        // end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "media/1021.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The bought course's catalogue opens the section in the player, which lists the group's
        // admission letter and exam too.
        ContainerActivity detail = AppHost.openCourse("102");
        clickText(screen(detail), "基金的分类");
        // A bought course opens the section in the video activity, not a container fragment.
        VideoCourseActivity player = AppHost.next();
        assertTrue(findText(player.getWindow().getDecorView(), "开课前必读：入学通知书").isShown());
        assertTrue(findText(player.getWindow().getDecorView(), "期末考试").isShown());
        com.norretor.caika.view.VideoPlayer video = player.findViewById(R.id.video_player);
        waitFor("the first section", () -> "基金的分类".contentEquals(video.getTitleTextView().getText()));
        clickText(player.getWindow().getDecorView(), "基金的分类");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the learn record", () -> server.getState().getLearnRecord(SEED, "1021") != null
                && server.getState().getLearnRecord(SEED, "1021").learned);
        // Another section opened from the catalogue is the only one handed over as playing.
        later();
        clickText(screen(detail), "如何挑选基金");
        CourseDetail course = (CourseDetail) nextIntent().getSerializableExtra("COURSE_INTRO_DATA");
        // Exactly one section in the handed-over course data is marked as playing.
        assertEquals(1, course.chapterList.stream().flatMap(c -> c.sectionList.stream()).filter(s -> s.isPlaying).count());
    }
}
