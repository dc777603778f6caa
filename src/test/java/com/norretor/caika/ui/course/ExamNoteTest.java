/*
 * Drives the lesson of section 1011 through its quiz, the quiz analysis and the note editor, and
 * checks both the screens and the records the server state keeps afterwards. openLesson is the
 * shared entry point: it opens course 101, follows the lesson link and waits for the player.
 * takeQuiz builds on openLesson by answering and submitting the quiz. Each screen is reached the
 * same way: a click queues an Intent, nextIntent takes it, and AppHost.launch starts it. A click
 * must therefore come before each nextIntent, or the wrong Intent is taken.
 */
package com.norretor.caika.ui.course;

import static com.norretor.caika.AppHost.clickText;
import static com.norretor.caika.AppHost.nextIntent;
import static com.norretor.caika.AppHost.rows;
import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.texts;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.R;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.course.exam.ExamAnalysisFragment;
import com.norretor.caika.ui.course.exam.ExamFragment;
import com.norretor.caika.ui.course.note.NoteEditFragment;
import com.norretor.caika.ui.mine.cert.ReceiveCertFragment;
import com.norretor.caika.utils.MediaPlayerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The section quiz and its analysis, and notes, from the audio lesson of section 1011 that the
 * seed user owns, against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamNoteTest extends SeedUserTest {


    private ContainerActivity openLesson() {
        clickText(AppHost.openCourse("101").getWindow().getDecorView(), "钱从哪里来");
        ContainerActivity lesson = AppHost.launch(nextIntent());
        // Returns only once the shared player singleton reports section 1011 as playing, so
        // callers click the lesson's buttons on a lesson whose section is already set.
        waitFor("the section", () -> "1011".equals(MediaPlayerUtil.getInstance(lesson).getPlayingId()));
        return lesson;
    }

    /**
     * Each option reads "N:X.text". N is the 1-based question number, and everything after the
     * colon is the label clicked. options[0] must belong to question 1, because it is clicked
     * alone first to check the submit gate.
     */
    private ContainerActivity takeQuiz(String... options) {
        openLesson().findViewById(R.id.iv_work).performClick();
        Intent exam = nextIntent();
        assertEquals(ExamFragment.class.getCanonicalName(), exam.getStringExtra("fragment"));
        ContainerActivity quiz = AppHost.launch(exam);
        View submit = quiz.findViewById(R.id.btn);
        // Keeps only the RadioGroup children of ll_question, in layout order, so index 0 is the
        // first question and any other child views are skipped.
        java.util.List<android.widget.RadioGroup> questions = new java.util.ArrayList<>();
        android.view.ViewGroup list = quiz.findViewById(R.id.ll_question);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof android.widget.RadioGroup) {
                questions.add((android.widget.RadioGroup) list.getChildAt(i));
            }
        }
        // Submitting waits until every question has an answer.
        assertFalse(submit.isEnabled());
        // With only the first question answered, submit must still be disabled. This proves the
        // gate waits for every question and not just for any answer.
        clickText(questions.get(0), options[0].substring(2));
        assertFalse(submit.isEnabled());
        // Trace for "2:C.房租": '2' - '1' is 1, which selects the second group, and substring(2) is
        // "C.房租". options[0] is clicked a second time here.
        for (String option : options) {
            // "2:C.房租" is option C of the second question.
            clickText(questions.get(option.charAt(0) - '1'), option.substring(2));
        }
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Submitting queues the Intent for the analysis screen, and the method returns that
        // launched screen.
        Intent analysis = nextIntent();
        assertEquals(ExamAnalysisFragment.class.getCanonicalName(), analysis.getStringExtra("fragment"));
        return AppHost.launch(analysis);
    }

    @Test
    public void quizIsGradedWhateverTheOrderOfAMultipleAnswerAndGivesItsCertificate() {
        // Question 2 is answered C then A, the reverse of its letter order, and the full score
        // must still result.
        ContainerActivity analysis = takeQuiz("1:B.工资", "2:C.房租", "2:A.基金分红");
        // The recorded answers are the failure message, so a wrong score shows what the server
        // stored.
        assertEquals(server.getState().getExamResult(SEED, "5001").answers.toString(), 100, server.getState().getExamResult(SEED, "5001").score);
        assertTrue(texts(analysis.getWindow().getDecorView()).contains("试题解析"));
        analysis.findViewById(R.id.tv_receive).performClick();
        Intent cert = nextIntent();
        assertEquals(ReceiveCertFragment.class.getCanonicalName(), cert.getStringExtra("fragment"));
        ContainerActivity receive = AppHost.launch(cert);
        // The certificate screen fills tv_section_name asynchronously, so the check polls instead
        // of reading it at once.
        waitFor("the certificate", () -> text(receive, R.id.tv_section_name).length() > 0);
    }

    @Test
    public void aWrongOptionFailsItsQuestionAndGivesNoCertificate() {
        // Question 1 gets a wrong option and question 2 only one of its two answers. The expected
        // score is 0 and cerId stays the empty string.
        takeQuiz("1:A.存款利息", "2:A.基金分红");
        assertEquals(0, server.getState().getExamResult(SEED, "5001").score);
        assertEquals("", server.getState().getExamResult(SEED, "5001").cerId);
    }

    @Test
    public void noteIsWrittenListedAndEditedInItsSection() {
        openLesson().findViewById(R.id.iv_note).performClick();
        ContainerActivity edit = AppHost.launch(nextIntent());
        View save = edit.findViewById(R.id.title_layout);
        // Saving an empty note must only show the prompt toast. The editor stays open for the next
        // steps.
        clickText(save, "保存");
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_note)).setText("复利要趁早");
        // startsWith allows tv_count to carry more after the 5 characters of "复利要趁早".
        assertTrue(text(edit, R.id.tv_count).startsWith("5"));
        AppHost.later();
        clickText(save, "保存");
        waitFor("the save", () -> ShadowToast.showedToast("保存成功"));
        // A successful save finishes the editor.
        assertTrue(edit.isFinishing());

        // A fresh course detail is opened, so the notes tab reads the saved note back from the
        // server, where rows expects exactly one row.
        ContainerActivity detail = AppHost.openCourse("101");
        clickText(detail.getWindow().getDecorView(), "随堂笔记");
        rows(detail, R.id.rv, 1).getChildAt(0).performClick();
        Intent editAgain = nextIntent();
        assertEquals(NoteEditFragment.class.getCanonicalName(), editAgain.getStringExtra("fragment"));
        ContainerActivity second = AppHost.launch(editAgain);
        assertEquals("复利要趁早", text(second, R.id.et_note));
        ((EditText) second.findViewById(R.id.et_note)).setText("复利要趁早，越早越好");
        clickText(second.findViewById(R.id.title_layout), "保存");
        waitFor("the edit", () -> second.isFinishing());
        // After editing, the seed user still has one note, so an edit replaces the note rather
        // than adding another.
        assertEquals(1, server.getState().data(server.getState().userByMobile(SEED)).notes.size());
    }
}
