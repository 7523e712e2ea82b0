/*
 * Robolectric tests that drive the splash, main and exit screens and watch where each one
 * navigates. Navigation is read as the next Intent the shadow application recorded as started.
 * Delayed work runs only when idle moves the main looper's clock forward. FirstActivity fills the
 * static appEntries list, which the exit screen then shows, so tests of the exit screen build the
 * main screen first.
 */
package com.zenberio.videowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenberio.videowatermark.SplashScreen.FirstActivity;
import com.zenberio.videowatermark.SplashScreen.SecondActivity;
import com.zenberio.videowatermark.SplashScreen.SplashScreenActivity;
import com.zenberio.videowatermark.ui.ChooseVideoActivity;
import com.zenberio.videowatermark.ui.MyVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks that fall due within the given milliseconds; the splash's delayed
     * launch runs only after this.
     */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each call removes the next started Intent from the queue, and returns null once none is
     * left.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheMainScreenAfterOneSecond() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().start().resume().get();
        // After resume, the launch is posted but not yet run, so no activity has been started.
        assertTrue(splash.handler.hasCallbacks(splash.delayedLaunch));
        assertNull(next());
        // One second is enough for the delayed launch to run, start the main screen and finish the
        // splash.
        idle(1000);
        assertEquals(FirstActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashCancelsTheLaunch() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().start().resume().get();
        // Back removes the pending launch, so nothing starts even after two seconds.
        splash.onBackPressed();
        assertTrue(!splash.handler.hasCallbacks(splash.delayedLaunch));
        idle(2000);
        assertNull(next());
    }

    @Test
    public void mainScreenOpensBothScreensAndBackGoesToTheExitScreen() {
        FirstActivity main = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals("com.zenberio.videowatermark", FirstActivity.appEntries.get(0).packageName);
        main.findViewById(R.id.btnChooseVideo).performClick();
        assertEquals(ChooseVideoActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.btnMyVideos).performClick();
        assertEquals(MyVideoActivity.class.getName(), next().getComponent().getClassName());
        main.onBackPressed();
        assertEquals(SecondActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitScreenListsTheAppsRatesClosesAndLeavesOnTheSecondBack() {
        // Building the main screen fills appEntries, which the exit screen's list is built from.
        Robolectric.buildActivity(FirstActivity.class).setup();
        SecondActivity exit = Robolectric.buildActivity(SecondActivity.class).setup().get();
        RecyclerView list = exit.findViewById(R.id.listAppListFooterFirst);
        // Without a measure and layout pass the RecyclerView creates no children, so getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 200);
        TextView entry = (TextView) list.getChildAt(0);
        assertEquals("Video Watermark", entry.getText().toString());
        entry.performClick();
        // Both the list entry and the Yes button open this app's store page through a market URI.
        assertEquals("market://details?id=com.zenberio.videowatermark", next().getDataString());
        exit.findViewById(R.id.btnYes).performClick();
        assertEquals("market://details?id=com.zenberio.videowatermark", next().getDataString());

        // The home option returns to the main screen.
        exit.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(FirstActivity.class.getName(), next().getComponent().getClassName());

        exit = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // The first back only shows the toast and keeps the screen; the second one finishes it.
        exit.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(!exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(SecondActivity.class).setup().get();
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateWithNoStoreShowsTheToast() {
        // With activity checking on, starting an Intent that no installed activity handles throws,
        // so Yes falls back to the toast.
        shadowOf(app).checkActivities(true);
        SecondActivity exit = Robolectric.buildActivity(SecondActivity.class).setup().get();
        exit.findViewById(R.id.btnYes).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
