package com.selvivan.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selvivan.app.acts.MainActivity;
import com.selvivan.app.acts.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theLauncherOpensTheSplashThenTheMainScreen() throws Exception {
        AppServer server = AppServer.start();
        try {
            List<Activity> screens = StartApp.run(MainActivity.class, 60_000);
            assertTrue(screens.get(0) instanceof SplashActivity);
            Activity main = screens.get(screens.size() - 1);
            assertTrue(main instanceof MainActivity);
            assertTrue(StartApp.visibleTexts(main).contains(main.getString(R.string.not_connected)));
        } finally {
            server.stop();
        }
    }
}
