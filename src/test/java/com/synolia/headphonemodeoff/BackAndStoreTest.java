/*
 * Robolectric tests of three things in FirstAct: its back press, the rating state it saves under
 * "lat" in the "rating" preferences, and the review and update flows that the c.b.a classes
 * answer. open() seeds that state, builds FirstAct and idles the main looper, where store answers
 * are posted. Statics are cleared before each test and the offered version after it, so the tests
 * stay independent.
 */
package com.synolia.headphonemodeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.util.PrefsHelper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Leaving the app, and the in-app review and update through the Play Store client stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackAndStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcessState() {
        // These statics outlive a test; nulling them keeps one test's preferences and update
        // component out of the next.
        PrefsHelper.prefs = null;
        c.b.a.b.a_2.a = null;
    }

    @After
    public void noUpdateOffered() {
        // At 0 the offer is never above a non-negative installed version code, so b_2.a() reports
        // availability 1, which means no update.
        c.b.a.c.a.a.b_2.offeredVersionCode = 0;
    }

    private String ratingState() {
        return app.getSharedPreferences("rating", Context.MODE_PRIVATE).getString("lat", "");
    }

    /** Starts FirstAct with the given saved rating state and runs what it queued. */
    private ActivityController<FirstAct> open(String state) {
        // commit() stores the state before FirstAct is built, so its creation already sees it.
        app.getSharedPreferences("rating", Context.MODE_PRIVATE).edit().putString("lat", state).commit();
        ActivityController<FirstAct> screen = Robolectric.buildActivity(FirstAct.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void installStoreApp() {
        PackageInfo store = new PackageInfo();
        // The review service h looks this package up, and only when it is installed does h get a
        // connection and answer review requests.
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
    }

    @Test
    public void secondBackWithinTwoSecondsLeavesAndAdvancesRatingState() {
        FirstAct act = open("").get();
        act.onBackPressed();
        assertEquals("Please click BACK again to Exit", ShadowToast.getTextOfLatestToast());
        // At exactly 2000 ms the first press no longer counts, so the second press only toasts
        // again; the third press, made at once, leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        act.onBackPressed();
        assertFalse(act.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        act.onBackPressed();
        assertTrue(act.isFinishing());
        assertEquals("1", ratingState());

        // Creating FirstAct moves a saved state on too: "1" becomes "2" and "10" becomes "111".
        open("1");
        assertEquals("2", ratingState());
        open("10");
        assertEquals("111", ratingState());
    }

    @Test
    public void withoutStoreAppNoReviewInfoAndBackTakesDoublePressPath() {
        FirstAct act = open("1").get();
        // Without the store package h has no connection and the request is never answered, so back
        // falls through to the double-press toast.
        assertNull(act.reviewInfo);
        act.onBackPressed();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("Please click BACK again to Exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withStoreAppBackOpensReviewFlowAndItsEndRunsBackPressLogic() {
        installStoreApp();
        FirstAct act = open("1").get();
        assertNotNull(act.reviewInfo);
        act.onBackPressed();
        Intent review = shadowOf(act).getNextStartedActivity();
        // With review info ready, back starts the dialog wrapper instead of toasting, with
        // reviewInfo.j() as its confirmation intent.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertSame(act.reviewInfo.j(), review.getParcelableExtra("confirmation_intent"));
        assertEquals(0, ShadowToast.shownToastCount());

        // The wrapper starts the confirmation's sender for result. Answering with RESULT_OK ends
        // the review flow, and the idle then runs the completion posted to the main looper.
        Activity wrapper = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup().get();
        ShadowActivity.IntentSenderRequest flow = shadowOf(wrapper).getLastIntentSenderRequest();
        assertEquals(act.reviewInfo.j().getIntentSender(), flow.intentSender);
        shadowOf(wrapper).callOnActivityResult(flow.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", ratingState());
        assertTrue(act.backPressedOnce);
        assertEquals("Please click BACK again to Exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNewerVersionStartsNoUpdateFlow() {
        FirstAct act = open("").get();
        assertNull(shadowOf(act).getLastIntentSenderRequest());
    }

    @Test
    public void newerVersionStartsUpdateFlowAndResumeStartsItAgain() {
        // 2 is above the installed version code, so b_2.a() reports availability 2 and FirstAct
        // starts the flow.
        c.b.a.c.a.a.b_2.offeredVersionCode = 2;
        ActivityController<FirstAct> screen = open("");
        ShadowActivity.IntentSenderRequest first = shadowOf(screen.get()).getLastIntentSenderRequest();
        assertEquals(111, first.requestCode);
        // Starting a flow marks the offered version in progress (availability 3). a_2.j still
        // gives the flow for that, so the check on resume starts it again as a new request.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest again = shadowOf(screen.get()).getLastIntentSenderRequest();
        assertNotSame(first, again);
        assertEquals(111, again.requestCode);
    }
}
