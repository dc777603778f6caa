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

    private static final long TIMEOUT_MS = 15000;

    /** Starts a fresh stub backend on a free loopback port and points the app at it. */
    public static StubServer startServer() {
        StubServer server;
        try {
            server = new StubServer().start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Constants.Url.setApiHost(server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; background requests finish meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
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
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts another activity, then launches it. */
    public static <A extends Activity> A next() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return launch(started[0]);
    }

    /** Stores the seed user of the stub backend as logged in, as a past login would have left it. */
    public static void loginAsSeedUser(StubServer server) {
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

    /** Launches the app as its launcher icon does. */
    public static Activity start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }
}
