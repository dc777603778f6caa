/*
 * Opens the "mine" tab's certificate and class screens and checks their lists, the locked and
 * earned certificate states, and saving and sharing images. openFromMine starts the app, switches
 * to tab 2, clicks the given entry and launches the Intent it queued, so each test calls it once.
 * Before that call, the test changes the server state with purchases, camp dates or a passed quiz,
 * because the screens load that state when they open.
 */
package com.norretor.caika.ui.mine;

import static com.norretor.caika.AppHost.nextIntent;
import static com.norretor.caika.AppHost.rows;
import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.texts;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.R;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.mine.cert.ReceiveCertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * Mine's certificates and classes, from the app's start against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateAndClassTest extends SeedUserTest {


    /**
     * The steps must run in this order, because the clicked entry exists only once tab 2 is shown,
     * and nextIntent takes the Intent that click queued.
     */
    private ContainerActivity openFromMine(int id) {
        AppHost.start();
        MainActivity main = AppHost.next();
        AppHost.clickTab(main, 2);
        main.findViewById(id).performClick();
        return AppHost.launch(nextIntent());
    }

    /** The grid of the first course row, with its certificates laid out. */
    private static RecyclerView certificates(ContainerActivity activity) {
        // rows waits until two course rows are laid out, and the nested rv of row 0 is that
        // course's certificate grid.
        RecyclerView courses = rows(activity, R.id.rv, 2);
        return AppHost.list(courses.getChildAt(0), R.id.rv);
    }

    private void passQuiz() {
        // The quiz result is posted straight to the server as a form body with the seed token
        // header, so the quiz screen is not used. Question 50012 is answered "C,A", in reverse
        // letter order.
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL(server.getBaseUrl() + "learning/completeExam").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Token", "seed-token-13800000000");
            connection.getOutputStream().write(("examId=5001&courseId=101&sectionId=1011&type=1&answerListStr="
                    + java.net.URLEncoder.encode("[{\"questionId\":50011,\"answerOption\":\"B\"},{\"questionId\":50012,\"answerOption\":\"C,A\"}]", "UTF-8")).getBytes("UTF-8"));
            assertEquals(200, connection.getResponseCode());
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so a failed request shows as a failed
            // assertion.
            throw new AssertionError(e);
        }
        assertEquals(100, server.getState().getExamResult(SEED, "5001").score);
    }

    @Test
    public void lockedCertificatesDoNotOpen() {
        server.getState().buyCourse(SEED, "202");
        ContainerActivity certs = openFromMine(R.id.iv_mine_1);
        // Buying course 202 adds a third course row. The first certificate starts locked, and its
        // icon has no click listener.
        RecyclerView courses = rows(certs, R.id.rv, 3);
        View first = AppHost.list(courses.getChildAt(0), R.id.rv).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_lock).getVisibility());
        assertFalse(first.findViewById(R.id.iv_icon).hasOnClickListeners());
        // The first course's row, rebound as the list scrolls to course 202, which has none.
        RecyclerView.ViewHolder row = courses.getChildViewHolder(courses.getChildAt(0));
        // Rebinding row 0 to position 2, course 202, must leave its nested grid with no children,
        // so old certificates are not left over.
        courses.getAdapter().bindViewHolder(row, 2);
        assertEquals(0, AppHost.list(row.itemView, R.id.rv).getChildCount());
    }

    @Test
    public void anEarnedCertificateOpensSavesAndShares() {
        // A pass of the quiz of section 1011 earns its award, as the quiz screen submits it.
        passQuiz();
        ContainerActivity certs = openFromMine(R.id.iv_mine_1);
        View first = certificates(certs).getChildAt(0);
        // After the pass, the first certificate's lock is hidden and its icon opens the
        // certificate screen.
        assertEquals(View.GONE, first.findViewById(R.id.iv_lock).getVisibility());
        first.findViewById(R.id.iv_icon).performClick();
        Intent intent = nextIntent();
        assertEquals(ReceiveCertFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        ContainerActivity receive = AppHost.launch(intent);
        waitFor("the certificate", () -> text(receive, R.id.tv_section_name).length() > 0);
        AppHost.settle();
        assertTrue(texts(receive.findViewById(R.id.title_layout)).contains("领取奖状"));

        // Storage permission is granted first, so the save click passes the permission check and
        // shows the success toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        receive.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Sharing must end with a dialog showing.
        receive.findViewById(R.id.btn_share).performClick();
        AppHost.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myClassesListAndSaveTheirQr() {
        // Two camps are bought, each with a chosen date, so the class list loads two rows.
        server.getState().buyCourse(SEED, "201");
        server.getState().chooseCampDate(SEED, "201", "2011");
        server.getState().buyCourse(SEED, "202");
        server.getState().chooseCampDate(SEED, "202", "2021");
        ContainerActivity classes = openFromMine(R.id.iv_mine_2);
        RecyclerView list = rows(classes, R.id.rv, 2);
        assertTrue(texts(list.getChildAt(0)).contains("训练营7月1班"));
        // Both QR images load asynchronously, so the loop waits until each row has a drawable.
        waitFor("the QR codes", () -> qr(list, 0).getDrawable() != null && qr(list, 1).getDrawable() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each class saves its own teacher's QR code, whichever loaded last.
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream saved = new ByteArrayOutputStream(), shown = new ByteArrayOutputStream();
            // The i-th save is expected at MediaStore image id i + 1. The shadow resolver routes
            // writes to that Uri into saved.
            shadowOf(classes.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), saved);
            qr(list, i).performLongClick();
            AppHost.settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            waitFor("the save", () -> saved.size() > 0);
            ((BitmapDrawable) qr(list, i).getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, shown);
            assertArrayEquals(shown.toByteArray(), saved.toByteArray());
        }
    }

    private static ImageView qr(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.iv_qr_code);
    }
}
