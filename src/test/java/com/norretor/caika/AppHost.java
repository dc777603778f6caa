/*
 * Test helpers that play the device's part around the app in Robolectric. startServer must run
 * first: it starts the stub backend, repoints the API host and pauses the choreographer. Every
 * wait goes through waitFor, which advances the main looper in 10 ms steps while real time passes
 * for background requests; launch, clickText and clickTab then settle so work posted by a tap
 * runs. Screens are read and tapped by visible text, and started activities are taken from the
 * shadow application and launched by hand.
 */
package com.norretor.caika;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norretor.caika.data.User;
import com.norretor.caika.server.State;
import com.norretor.caika.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric: starts the stub backend, launches each
 * activity that the app starts, and runs the main looper while requests finish.
 */
public class AppHost {

    /**
     * Wall-clock limit for each waitFor.
     */
    private static final long TIMEOUT_MS = 15000;

    /** Starts a fresh stub backend on a free loopback port and points the app at it. */
    public static StubServer startServer() {
        StubServer server;
        try {
            // Port 0 takes any free port; the one chosen is reflected in getBaseUrl.
            server = new StubServer().start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Points the app's API host at this server, so it must run before the screen under test
        // sends requests.
        Constants.Url.setApiHost(server.getBaseUrl());
        // Frames come at their own pace, as on a device, so a screen that lays itself out again
        // on every frame does not hold the looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // With the choreographer paused, frames advance only as looper time passes, one per 16 ms.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        return server;
    }

    /** Runs the main looper until the condition holds; background requests finish meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Advances looper time by 10 ms, running whatever falls due, then checks the condition
            // on the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is wall-clock time, not looper time, because the server answers in real
            // time.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Sleeping gives the IO threads real time to finish requests, whose results post
                // back to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) {
        try {
            // The intent must name a component; without one getComponent returns null and this
            // throws.
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible; settle then runs what they
            // posted.
            A activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts another activity, then launches it. */
    public static <A extends Activity> A next() {
        return launch(nextIntent());
    }

    /** Stores the seed user of the stub backend as logged in, as a past login would have left it. */
    public static void loginAsSeedUser(StubServer server) {
        // The seed account must exist in the server state; its fields and a token are saved
        // through the app as a past login would have left them.
        State.Account account = server.getState().userByMobile("13800000000");
        User user = new User();
        user.id = account.id;
        user.mobile = account.mobile;
        user.unionId = account.unionId;
        user.wechatName = account.wechatName;
        user.learnNumber = account.learnNumber;
        user.token = "seed-token-13800000000";
        App.getInstance().saveUser(user);
    }

    /** Text of a TextView of the activity. */
    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** A list of the screen, laid out so that its rows can be read and clicked. */
    public static androidx.recyclerview.widget.RecyclerView list(android.view.View parent, int id) {
        androidx.recyclerview.widget.RecyclerView rv = parent.findViewById(id);
        // Measured at exactly 1080 wide and at most 4000 high, then laid out, so the RecyclerView
        // binds rows without a real window pass.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Rows of a list once the request behind it has filled it. */
    public static androidx.recyclerview.widget.RecyclerView rows(Activity activity, int id, int count) {
        // Re-measuring on every poll binds rows as the adapter fills; the wait ends only at
        // exactly count rows.
        waitFor("rows", () -> activity.findViewById(id) != null && list(activity.getWindow().getDecorView(), id).getAdapter() != null
                && list(activity.getWindow().getDecorView(), id).getAdapter().getItemCount() == count);
        return list(activity.getWindow().getDecorView(), id);
    }

    /** All texts below a view. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Depth-first with parents before children, so the list follows the view tree's order.
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the row that shows the text: the nearest view above it that takes clicks. */
    public static void clickText(android.view.View root, String text) {
        android.view.View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Walks up to the first ancestor with a click listener or the clickable flag; reaching the
        // root without one fails the test.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            if (!(view.getParent() instanceof android.view.View)) {
                throw new AssertionError("\"" + text + "\" takes no taps yet");
            }
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static android.view.View findText(android.view.View view, String text) {
        // Returns the first TextView, depth-first, whose whole text equals the argument; null when
        // none matches.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a screen of ContainerActivity as BaseFragment.startContainerActivity does. */
    public static <A extends Activity> A open(Class<?> fragment, android.os.Bundle bundle) {
        // The "fragment" extra carries the canonical class name and "bundle" its arguments.
        return launch(new Intent(RuntimeEnvironment.getApplication(), com.norretor.caika.ui.ContainerActivity.class)
                .putExtra("fragment", fragment.getCanonicalName()).putExtra("bundle", bundle));
    }

    /** Opens a course's detail page, as openCourseDetail does, once its data has arrived. */
    public static com.norretor.caika.ui.ContainerActivity openCourse(String id) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("COURSE_ID", id);
        com.norretor.caika.ui.ContainerActivity detail = open(com.norretor.caika.ui.course.detail.CourseDetailFragment.class, bundle);
        // A filled name field marks the detail response as arrived; 500 ms more lets the rest of
        // the page settle.
        waitFor("the course", () -> text(detail, R.id.tv_name).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return detail;
    }

    /** The next intent the app starts, not launched. */
    public static Intent nextIntent() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start is handed out once;
        // the array carries it out of the lambda.
        waitFor("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper for a few frames. */
    public static void settle() {
        // 200 ms of looper time is about twelve frames at the 16 ms frame delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** Lets a second pass; a tap on the same view within it would count as a double click. */
    public static void later() {
        // One second exceeds the 800 ms window of ViewUtils.isFastDoubleClick.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps a tab of the main screen's bottom bar: 0 home, 1 learning center, 2 mine. */
    public static void clickTab(Activity main, int index) {
        ((android.view.ViewGroup) main.findViewById(R.id.pager_bottom_tab)).getChildAt(index).performClick();
        settle();
    }

    /** Installs WeChat on the device, signed as every installed package is. */
    public static void installWeChat() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package carries one signature so code that reads installed signatures finds one.
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Launches the app as its launcher icon does. */
    public static Activity start() {
        // Uses the launcher intent the package manager resolves for this package, then launches it
        // like any other.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }
}
