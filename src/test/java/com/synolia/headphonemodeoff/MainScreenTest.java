/*
 * Robolectric tests of FirstAct's main screen: the headset state, the mode switch, the test, fix
 * and reset buttons, and the share, rate and more-apps links. Each mode is checked four ways at
 * once: the switch, the status text and both AudioManager routing flags. The ringtone test also
 * drives pause and resume, and the link tests run once with and once without a market: handler.
 */
package com.synolia.headphonemodeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.PrefsHelper;
import app.util.SoundPlayer;

import com.facebook.ads.AdView;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The main screen's jobs, from FirstAct as the launcher's splash opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcessState() {
        // PrefsHelper.prefs and a_2.a are static and would otherwise carry the last test's
        // instances into this one.
        PrefsHelper.prefs = null;
        c.b.a.b.a_2.a = null;
    }

    private FirstAct open(Integer headsetState) {
        if (headsetState != null) {
            // A sticky broadcast is handed to any receiver registered after it, so FirstAct sees
            // this state as it starts; with null nothing is sent.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", headsetState));
        }
        return Robolectric.buildActivity(FirstAct.class).setup().get();
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    private void assertMode(FirstAct act, boolean on) {
        // On means the switch is at RIGHT, the status says ON, the wired-headset flag is set and
        // speakerphone is off; off is the exact mirror.
        assertEquals(on ? StickySwitch.Direction.RIGHT : StickySwitch.Direction.LEFT, act.modeSwitch.getDirection());
        assertEquals(on ? "Headphone mode is ON" : "Headphone mode is OFF", act.statusText.getText().toString());
        assertEquals(on, audio().isWiredHeadsetOn());
        assertEquals(!on, audio().isSpeakerphoneOn());
    }

    private int level() {
        return app.getSharedPreferences("rating", Context.MODE_PRIVATE).getInt("level", 0);
    }

    @Test
    public void opensInHeadphoneModeWithHeadsetPlugged() {
        FirstAct act = open(1);
        assertMode(act, true);
        assertTrue(act.headphoneModeOn);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio().getMode());
        LinearLayout banner = act.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void opensInSpeakerModeWithHeadsetUnpluggedOrUnknown() {
        assertMode(open(0), false);
        assertMode(open(null), false);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio().getMode());
    }

    @Test
    public void switchTapsTurnModeOnAndOffAndFixLeavesItOff() {
        FirstAct act = open(0);
        // Each tap flips the mode, shows a toast and adds 1 to the stored level: 1 after the first
        // tap, 2 after the second.
        act.modeSwitch.performClick();
        assertMode(act, true);
        assertEquals("Mode : ON", ShadowToast.getTextOfLatestToast());
        assertEquals(1, level());
        act.modeSwitch.performClick();
        assertMode(act, false);
        assertEquals("Mode : OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(2, level());

        // The third tap turns the mode on (level 3), the fix turns it off, and the fourth tap
        // turns it on again. Four taps at 1 each reach only 4, so the fix adds the fifth.
        act.modeSwitch.performClick();
        act.fixButton.performClick();
        assertFalse(act.headphoneModeOn);
        act.modeSwitch.performClick();
        assertMode(act, true);
        assertEquals(5, level());
    }

    @Test
    public void testButtonPlaysAndStopsTheRingtoneAndPauseStopsIt() {
        // ShadowMediaPlayer only prepares a source it knows; this registers the default ringtone
        // as 60000 ms long with no preparation delay. Without it, as a later test shows, the
        // button only asks to click again.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, SoundPlayer.defaultUri),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The controller is kept, not just the activity, so that the test can pause and resume the
        // screen.
        ActivityController<FirstAct> screen = Robolectric.buildActivity(FirstAct.class).setup();
        FirstAct act = screen.get();
        act.testButton.performClick();
        assertEquals("STOP", act.testButton.getText().toString());
        assertTrue(act.tonePlayer.player.isPlaying());
        act.testButton.performClick();
        assertEquals("Test", act.testButton.getText().toString());
        assertFalse(act.tonePlayer.player.isPlaying());

        act.testButton.performClick();
        MediaPlayer playing = act.tonePlayer.player;
        SoundPlayer before = act.tonePlayer;
        screen.pause();
        // Pausing stops the ringtone that was playing, and resuming builds a fresh SoundPlayer
        // instead of reusing the stopped one.
        assertFalse(playing.isPlaying());
        screen.resume();
        assertNotSame(before, act.tonePlayer);
    }

    @Test
    public void testButtonWithoutPlayerAsksToClickAgain() {
        FirstAct act = open(0);
        act.testButton.performClick();
        // With no media info registered, the tap neither plays nor changes the label; it only
        // toasts.
        assertEquals("Click again", ShadowToast.getTextOfLatestToast());
        assertEquals("Test", act.testButton.getText().toString());
    }

    @Test
    public void fixForcesSpeakerModeAndMaxMusicVolume() {
        FirstAct act = open(1);
        // The fix overrides a plugged headset: the mode ends off, music volume goes to its maximum
        // and Earphone/OnOff is stored as true.
        act.fixButton.performClick();
        assertMode(act, false);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio().getMode());
        assertEquals(audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(app.getSharedPreferences("Earphone", Context.MODE_PRIVATE).getBoolean("OnOff", false));
        assertEquals("Speaker mode ON, click TEST to check", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetDialogClosesOnlyWithOkAndClearsEarphonePreferences() {
        FirstAct act = open(0);
        // The fix is pressed first so that the Earphone preferences hold a value; only then does
        // the emptiness check below show that reset cleared them.
        act.fixButton.performClick();
        act.resetButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No Need to Worry!", title.getText().toString());
        // Back leaves the dialog showing, so it cannot be cancelled; only the OK button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that everything the OK click queued has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Restart Your Mobile to Deafult Sound", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences("Earphone", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(act.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        FirstAct act = open(0);
        act.shareButton.performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Headphone Mode Off", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.synolia.headphonemodeoff"));
    }

    /** Clicks the view with and then without a market: handler, and gives both started links. */
    private String[] linksOf(FirstAct act, int viewId, String fallback) {
        // Robolectric does not check for a handler yet, so the market: link is accepted and
        // recorded.
        act.findViewById(viewId).performClick();
        String market = shadowOf(act).getNextStartedActivity().getDataString();
        // From here startActivity throws ActivityNotFoundException for an intent that nothing
        // resolves, so the market: link is refused and FirstAct falls back to the web link.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the fallback web link gets a handler, a browser, so the second click ends on it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)), browser);
        act.findViewById(viewId).performClick();
        return new String[] {market, shadowOf(act).getNextStartedActivity().getDataString()};
    }

    @Test
    public void rateOpensTheMarketOrTheHttpStorePage() {
        // The rate fallback uses http, while the more-apps fallback below uses https.
        String http = "http://play.google.com/store/apps/details?id=com.synolia.headphonemodeoff";
        String[] links = linksOf(open(0), R.id.rateus, http);
        assertEquals("market://details?id=com.synolia.headphonemodeoff", links[0]);
        assertEquals(http, links[1]);
    }

    @Test
    public void moreAppsOpensTheMarketOrTheHttpsDeveloperPage() {
        String https = "https://play.google.com/store/apps/developer?id=Example+Dev";
        String[] links = linksOf(open(0), R.id.moreapps, https);
        assertEquals("market://developer?id=Example+Dev", links[0]);
        assertEquals(https, links[1]);
    }
}
