/*
 * Robolectric tests of the main screen's dialogs, menu and back handling, plus static helpers that
 * the splash and dialog tests reuse. stored() resets static state and writes the config from
 * app-data.json into the cache, main() builds MainActivity on top of it, and config() edits one
 * cached value and reloads the model so screens opened afterwards see the change. opened() only
 * peeks at the intent the caller started for a result, leaving it queued; closeInto() then
 * consumes it and hands the dialog's result back. This lets each test walk a chain of dialogs with
 * one opened/closeInto pair per step.
 */
package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.app.R;
import com.selvivan.app.StartApp;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.dlg.AdsDialog;
import com.selvivan.app.dlg.IpDialog;
import com.selvivan.app.dlg.LanguageDialog;
import com.selvivan.app.retf.ApiConfig;
import com.selvivan.app.dlg.PrivacyDialog;
import com.selvivan.app.dlg.RateDialog;
import com.selvivan.app.dlg.RootDialog;
import com.selvivan.app.dlg.TermsDialog;
import com.selvivan.app.dlg.UpdateDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    /** The main screen of a later start, without the server. */
    public static ActivityController<MainActivity> main() throws Exception {
        // The cache must be written before the activity is built, so the screen starts from a
        // stored config with no network.
        stored();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** A new process with the stub server's config stored by an earlier start. */
    public static void stored() throws Exception {
        StartApp.resetStatics();
        // The file's JSON is wrapped in a {"data": ...} envelope, the shape that config() and
        // AppConfig read back. The path is relative to the test's working directory.
        AppConfig.putString(AppKeys.appCache, "{\"data\":" + new String(Files.readAllBytes(Paths.get("stubs/stubs/app-data.json")), StandardCharsets.UTF_8) + "}");
    }

    /** Opens the activity that the caller started last. */
    public static Activity started(Activity caller, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls
        // walk through the started screens in order.
        return open(shadowOf(caller).getNextStartedActivity(), type);
    }

    static Activity open(Intent intent, Class<? extends Activity> type) {
        // Fails at once if the intent targets a different screen than expected, before anything is
        // built from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The Glide request of the image, with its model. */
    public static String loaded(View image) {
        // Pending Glide work runs only when the main looper is idled; until then the view has no
        // request tag and String.valueOf gives "null".
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /** Opens the dialog that the caller started for a result. */
    public static Activity opened(Activity caller, Class<? extends Activity> type) {
        // Peeking leaves the intent queued, so closeInto() can later consume the same intent and
        // match the result to it.
        return open(shadowOf(caller).peekNextStartedActivityForResult().intent, type);
    }

    /** Hands the closed dialog's result to the caller. */
    public static void closeInto(Activity caller, Activity dialog) {
        // The click must have closed the dialog itself; otherwise there is no result to deliver.
        assertTrue(dialog.isFinishing());
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        // receiveResult routes the dialog's result code and intent to the caller's
        // onActivityResult for the request that intent started.
        shadowOf(caller).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Idling lets the caller react to the result, for example by starting the next dialog,
        // before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Changes one value of the stored config. */
    public static void config(String key, Object value) throws Exception {
        // An empty cache would make the JSONObject constructor throw, so stored() or a full start
        // must have run first.
        JSONObject cache = new JSONObject(AppConfig.getString(AppKeys.appCache, ""));
        Object stored = cache.get("data");
        // The data may be stored as an encoded string or as an object; either way it is written
        // back as a plain object, so later calls take the object branch.
        JSONObject data = stored instanceof String ? new JSONObject(ApiConfig.decodeResponse((String) stored)) : (JSONObject) stored;
        cache.put("data", data);
        // A key such as "Ads.status" targets the nested Ads object: substring(4) strips the prefix
        // and leaves "status".
        if (key.startsWith("Ads.")) {
            data.getJSONObject("Ads").put(key.substring(4), value);
        } else {
            data.put(key, value);
        }
        AppConfig.putString(AppKeys.appCache, cache.toString());
        // Without the reload the in-memory model would keep the old values and newly opened
        // dialogs would not see the change.
        AppConfig.reloadDataNoRand(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunShowsPrivacyTermsUpdateAdThenRate() throws Exception {
        // Each test starts its own server and stops it in finally, so a failed assertion does not
        // leave the port bound.
        AppServer server = Flows.server();
        try {
            // a later start with the rate counter reached: the splash asks for the rate dialog
            AppConfig.putBoolean(AppKeys.isFirstOpen, false);
            AppConfig.putInt(AppKeys.rateCount, 3);
            // StartApp.run drives the start until MainActivity, within 60000 ms, and returns every
            // screen it passed; the last one is the main screen.
            List<Activity> screens = StartApp.run(MainActivity.class, 60_000);
            Activity main = screens.get(screens.size() - 1);
            Activity privacy = opened(main, PrivacyDialog.class);
            assertTrue(StartApp.visibleTexts(privacy).contains(main.getString(R.string.privacy_title)));
            privacy.findViewById(R.id.btn_submit).performClick();
            closeInto(main, privacy);
            Activity terms = opened(main, TermsDialog.class);
            assertTrue(StartApp.visibleTexts(terms).contains(main.getString(R.string.terms_title)));
            // Both values are changed while the terms dialog is still open, so the checks that
            // follow its close see an Update code one above versionCode and the ads turned on,
            // which brings the update and ad dialogs before the rate dialog.
            config("Update", AppConfig.versionCode + 1);
            config("Ads.status", true);
            terms.findViewById(R.id.btn_submit).performClick();
            closeInto(main, terms);
            Activity update = opened(main, UpdateDialog.class);
            update.findViewById(R.id.imvCancel).performClick();
            closeInto(main, update);
            Activity ad = opened(main, AdsDialog.class);
            ad.findViewById(R.id.btn_cancel).performClick();
            closeInto(main, ad);
            // The rate dialog is started without a result request, so it is read with started()
            // instead of opened().
            started(main, RateDialog.class);
        } finally {
            server.stop();
        }
    }

    @Test
    public void menuShowsTheIpSharesAndOpensPrivacyThenTerms() throws Exception {
        Activity main = main().get();
        main.findViewById(R.id.lIp).performClick();
        Activity ip = started(main, IpDialog.class);
        assertTrue(StartApp.visibleTexts(ip).contains(main.getString(R.string.welcome_to)));
        // With no ip lookup stored, the dialog's flag loads R.drawable.fast; the trailing comma
        // stops a longer resource id from matching.
        assertTrue(loaded(ip.findViewById(R.id.ip_img_flag)).contains("model=" + R.drawable.fast + ","));

        main.findViewById(R.id.lShare).performClick();
        // The share intent is wrapped in a chooser; the text sits on the inner intent carried in
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try " + main.getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=com.selvivan.app",
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.lPrivacy).performClick();
        Activity privacy = opened(main, PrivacyDialog.class);
        privacy.findViewById(R.id.btn_submit).performClick();
        closeInto(main, privacy);
        // Closing privacy opened from the menu leads on to the terms dialog, as on a first start.
        opened(main, TermsDialog.class);

        AppServer server = Flows.server();
        try {
            List<Activity> screens = StartApp.run(MainActivity.class, 60_000);
            main = screens.get(screens.size() - 1);
        } finally {
            server.stop();
        }
        main.findViewById(R.id.lIp).performClick();
        ip = started(main, IpDialog.class);
        assertTrue(StartApp.visibleTexts(ip).contains("127.0.0.1"));
        assertTrue(loaded(ip.findViewById(R.id.ip_img_flag)).contains("model=" + R.drawable.flag_de + ","));
    }

    @Test
    public void languageDialogSwitchesToPersianWithTheRtlLayoutAndBack() throws Exception {
        ActivityController<MainActivity> main = main();
        for (String lang : new String[] {"fa", "en"}) {
            main.get().findViewById(R.id.lLang).performClick();
            Activity dialog = started(main.get(), LanguageDialog.class);
            // The loop picks Persian first, then English, checking that the layout goes
            // right-to-left and back.
            dialog.findViewById(lang.equals("fa") ? R.id.lang_rel_fa : R.id.lang_rel_en).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A pause and resume of the main screen, as when the dialog returns to it, comes
            // before the check of the new language.
            main.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // The first child of the content view is the root of the inflated layout, whose
            // direction follows the chosen language.
            View root = ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(lang.equals("fa") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, root.getLayoutDirection());
            // The connection status text has to appear in the chosen language, not only the
            // direction change.
            assertTrue(StartApp.visibleTexts(main.get()).contains(lang.equals("fa") ? "متصل نیست" : "Not connected"));
        }
    }

    /** A rooted device, as AppConfig sees it. */
    @Implements(AppConfig.class)
    public static class Rooted {
        /**
         * Replaces AppConfig.isRooted so every call reports a rooted device.
         */
        @Implementation
        protected static boolean isRooted(Context ctx) {
            return true;
        }
    }

    /**
     * The cfg package has to be instrumented for the Rooted shadow to take effect on AppConfig.
     */
    @Test
    @Config(shadows = Rooted.class, instrumentedPackages = "com.selvivan.app.cfg")
    public void onARootedDeviceTheSplashShowsTheRootDialogWhoseCloseEndsTheTask() throws Exception {
        List<Activity> screens = StartApp.run(RootDialog.class, 5_000);
        // Only the splash and the root dialog are reached: a rooted device does not go on to the
        // main screen.
        assertEquals(2, screens.size());
        Activity splash = screens.get(0), root = screens.get(1);
        assertTrue(root instanceof RootDialog);
        // Five seconds pass so any delayed work of the splash would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // no sync: only the root dialog again (the splash's first resume starts it twice)
        assertEquals(RootDialog.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // wholeState stays false, consistent with the sync never having run.
        assertFalse(AppConfig.getBoolean(AppKeys.wholeState, false));
        root.findViewById(R.id.relGotIT).performClick();
        // Closing the root dialog hands its result to the splash, which then finishes.
        closeInto(splash, root);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAsksForASecondPressWithinTwoSeconds() throws Exception {
        Activity main = main().get();
        main.onBackPressed();
        // The first press only shows the toast and starts the window.
        assertEquals(main.getString(R.string.press_back), ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so this press counts as a new first press and
        // does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1900 ms after that press is inside the window, so the next press finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
