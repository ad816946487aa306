package com.selvivan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.utl.SDKUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AppServer;

/**
 * Starts the app as a launcher would, under Robolectric, with the stub server: the README's start
 * command. It is kept out of the default test run (its name doesn't end in Test); SplashActivityTest
 * runs the same path.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        try {
            for (Activity screen : run(com.selvivan.app.acts.MainActivity.class, 60_000)) {
                System.out.println("== " + screen.getClass().getSimpleName() + ": " + visibleTexts(screen));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the activity that the manifest names as launcher, then each activity that the open
     * one starts, moving the clock, until an activity of the class `until` is open or maxMillis
     * of the app's time have passed. Returns the screens reached, in order.
     */
    public static List<Activity> run(Class<? extends Activity> until, long maxMillis) throws Exception {
        // Reset before anything starts, so the launcher activity sees the statics a new process
        // would.
        resetStatics();
        // Drops intents queued by earlier runs, so follow opens only what this run starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is taken. With none in the manifest, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        List<Activity> screens = new ArrayList<>();
        screens.add(open(launch));
        return follow(screens, until, maxMillis);
    }

    /**
     * Moves the clock from the screens reached so far, opening each activity that the app starts,
     * until one of the class `until` is open or maxMillis have passed; returns the screens.
     */
    public static List<Activity> follow(List<Activity> screens, Class<? extends Activity> until, long maxMillis) throws Exception {
        // Each pass moves the app clock 100 ms but sleeps only 10 ms of real time. That sleep
        // gives background threads a chance to run, so 60,000 ms means 600 passes.
        for (long waited = 0; waited < maxMillis && !until.isInstance(screens.get(screens.size() - 1)); waited += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with no component, such as implicit ones for other apps, are not opened.
            if (next != null && next.getComponent() != null) {
                screens.add(open(next));
            }
        }
        return screens;
    }

    /**
     * Clears the app's static state (AppConfig's and SDKUtils' flags, the cached model, the time
     * the user left), which outlives a Robolectric test, as a new process would.
     */
    public static void resetStatics() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[] {AppConfig.class, SDKUtils.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && (field.getType() == boolean.class || field.getType() == long.class && !Modifier.isPublic(modifiers))) {
                    field.setAccessible(true);
                    // The value is boxed to the field's type, and Field.set unboxes it.
                    field.set(null, field.getType() == boolean.class ? (Object) false : (Object) 0L);
                }
            }
        }
        AppConfig.appModel = null;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its views are laid out and
        // shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> visibleTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
