/*
 * Robolectric tests of First, the launcher's splash. It goes fullscreen, then waits on an
 * interstitial ad with adTimer, or counts down with offlineTimer when offline, and either way
 * opens FirstAct. The timers tick in real time, so tests poll with awaitStart, which sleeps and
 * idles the main looper, and the @After cancels whatever timer is still set.
 */
package com.synolia.headphonemodeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start and the splash, with the splash's real 1000 ms timer.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ActivityController<First> controller;
    private First first;

    @After
    public void stopTimers() {
        // A timer left running would keep ticking after its test has ended.
        if (first != null && first.adTimer != null) first.adTimer.cancel();
        if (first != null && first.offlineTimer != null) first.offlineTimer.cancel();
    }

    private First launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(First.class.getName(), launcher.getComponent().getClassName());
        // Only create() is run; that alone starts the splash's timer and, when online, its ad.
        controller = Robolectric.buildActivity(First.class, launcher).create();
        first = controller.get();
        return first;
    }

    /** Idles the main looper until the activity starts another, for at most 15 s. */
    private static Intent awaitStart(Activity activity) throws InterruptedException {
        // 300 rounds with a 50 ms sleep give about 15 s. Each round first idles the main looper so
        // that what the timer posted runs, then takes any started activity.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void startInitialisesAdsAndShowsFullScreenSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // MyApplication has initialised the ad SDK before any activity is launched.
        assertTrue(AudienceNetworkAds.isInitialized(app));
        launch();
        assertTrue((first.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        TextView splash = (TextView) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Headphone Mode Off", splash.getText().toString());
    }

    @Test
    public void startOfflineOpensFirstActAfterOneSecond() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the splash takes the offline path and creates no interstitial.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        launch();
        assertNull(first.interstitialAd);
        Intent next = awaitStart(first);
        assertEquals(FirstAct.class.getName(), next.getComponent().getClassName());
        // The second offline tick opens FirstAct and clears the timer field; unlike the
        // eighth-tick path, the splash is not finished.
        assertEquals(2, first.offlineTicks);
        assertNull(first.offlineTimer);
        assertFalse(first.isFinishing());
        // The started intent opens a main screen with the mode off, since no headset state was
        // sent.
        FirstAct main = Robolectric.buildActivity(FirstAct.class, next).setup().get();
        assertEquals("Headphone mode is OFF", main.statusText.getText().toString());
    }

    @Test
    public void leavingTheSplashEarlyStopsItsTimer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        launch();
        // Destroying before the first tick and then waiting 1500 ms shows that destroy stops the
        // timer: no activity is ever started.
        controller.destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void onlineShowsLoadedAdAtNextTickAndOpensFirstActOnDismissal() throws Exception {
        launch();
        Intent next = awaitStart(first);
        // Online, the ad loads and is shown at the next tick, at most the second. Its dismissal
        // opens FirstAct and nulls the timer field.
        assertTrue(first.adLoaded);
        assertEquals(FirstAct.class.getName(), next.getComponent().getClassName());
        assertTrue(first.adTicks <= 2);
        assertNull(first.adTimer);
        assertFalse(first.isFinishing());
    }

    @Test
    public void adErrorOpensFirstActAtOnce() {
        launch();
        // Calling the listener's onError directly opens FirstAct at once, with no idle needed, and
        // clears adTimer.
        first.interstitialAd.listener.onError(first.interstitialAd, new AdError());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(FirstAct.class.getName(), next.getComponent().getClassName());
        assertNull(first.adTimer);
    }

    @Test
    public void withNothingLoadedTheEighthTickOpensFirstActAndFinishesSplash() throws Exception {
        launch();
        // The blank ad's load is dropped before it arrives, as when no ad is served.
        first.interstitialAd.destroy();
        // With no ad ever loaded, the splash gives up on the eighth tick and opens FirstAct; only
        // on this path does it also finish itself.
        Intent next = awaitStart(first);
        assertFalse(first.adLoaded);
        assertEquals(FirstAct.class.getName(), next.getComponent().getClassName());
        assertEquals(8, first.adTicks);
        assertTrue(first.isFinishing());
    }
}
