/*
 * Switches audio output between wired headset and speaker through AudioManager, plays a test tone,
 * and hosts a banner ad plus sharing, rating, in-app review and update prompts. onCreate sets
 * things up in order: the shared update component and its info task, the banner ad, the review
 * manager and the rating state in PrefsHelper, then the starting mode taken from the last
 * headset-plug broadcast, then every click and switch listener. headphoneModeOn is the state
 * shared by the starting routing and the StickySwitch listener. The rating state string connects
 * the two methods that use it: onCreate advances it, and onBackPressed reads it to decide whether
 * to show the review and writes it on exit. tonePlayer is dropped in onPause and rebuilt in
 * onResume.
 */
package com.synolia.headphonemodeoff;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.b.a.c.a.e.f;
import c.b.a.c.a.g.h;
import c.b.a.c.a.i.g;
import c.b.a.c.a.i.n;
import c.b.a.c.a.i.r;

import app.util.BackPressListener;
import app.util.ExitHelper;
import app.util.PrefsHelper;
import app.util.ReviewListener;
import app.util.SoundPlayer;
import app.util.UpdateAvailableListener;
import app.util.UpdateStateListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.concurrent.Executor;

public class FirstAct extends AppCompatActivity {

    public TextView fixButton, testButton, resetButton, statusText;
    public StickySwitch modeSwitch;
    public ImageView shareButton, rateButton, moreAppsButton;
    /**
     * headphoneModeOn holds the mode last applied by onCreate or the switch listener and picks
     * which branch the listener takes. headsetPlugged is read only once, in onCreate.
     */
    public boolean backPressedOnce = false,headsetPlugged,headphoneModeOn =false;
    public AudioManager audioManager;
    public SoundPlayer tonePlayer;
    public IntentFilter headsetFilter;
    public Intent headsetIntent;
    public c.b.a.c.a.g.c_2 reviewManager;
    public ReviewInfo reviewInfo;
    public c.b.a.c.a.a.b_2 appUpdateManager;
    public r<c.b.a.c.a.a.a_2> appUpdateInfoTask;
    public AdView bannerAdView;
    public ExitHelper exitHelper = new ExitHelper(this);

    /**
     * A back press does one of three things: it launches the in-app review, exits on a second
     * press, or arms that second press. Example: with state "2" and reviewInfo loaded, the review
     * starts and the method returns. Otherwise the first press shows a toast and sets
     * backPressedOnce, a second press within 2000 ms exits, and after 2000 ms the handler clears
     * the flag so the next press counts as the first again.
     */
    @Override
    public void onBackPressed() {

        if (PrefsHelper.getRatingState().equals("2")) {
            if (reviewInfo != null) {
                // launch the in-app review dialog
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                // The wrapper activity receives the confirmation intent from reviewInfo.j(), the
                // current system UI visibility flags, and a result receiver built from
                // reviewManager.b and a fresh completionSource.
                intent.putExtra("confirmation_intent", reviewInfo.j());
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                n completionSource = new n<>();
                intent.putExtra("result_receiver", new c.b.a.c.a.g.b_2(reviewManager.b, completionSource));
                startActivity(intent);
                // BackPressListener is attached to the task taken from completionSource on the
                // shared executor. The early return keeps the exit logic below from running on
                // this press.
                r reviewFlowTask = completionSource.a;
                Executor executor = c.b.a.c.a.i.e_2.a;
                reviewFlowTask.b.a(new g<>(executor, new BackPressListener(this)));
                reviewFlowTask.d();
                return;
            }
        }

        if (backPressedOnce) {
            // On exit the state becomes "1" unless it is already "2", "10" or "111". The next
            // onCreate turns that "1" into "2", and that is what lets a later back press show the
            // review.
            if (!PrefsHelper.getRatingState().equals("2")
                    && !(PrefsHelper.getRatingState().equals("10") || PrefsHelper.getRatingState().equals("111"))) {
                PrefsHelper.saveRatingState("1");
            }
            exitHelper.exit();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to Exit",
                Toast.LENGTH_SHORT).show();
        // Handler() binds to the current thread's looper, so the flag reset runs on the main
        // thread two seconds later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;

            }
        }, 2000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // shared app update component, created once
        c.b.a.c.a.a.r updateComponent;
        // The static field is checked and filled while the class lock is held, so only the first
        // caller builds the instance and later activities reuse it. The application context is
        // preferred, with the activity used when it is null.
        synchronized (c.b.a.b.a_2.class) {
            if (c.b.a.b.a_2.a == null) {
                Context applicationContext = getApplicationContext();
                c.b.a.c.a.a.g updateModule = new c.b.a.c.a.a.g(applicationContext == null ? this : applicationContext);
                c.b.a.b.a_2.p(updateModule, c.b.a.c.a.a.g.class);
                c.b.a.b.a_2.a = new c.b.a.c.a.a.r(updateModule);
            }
            updateComponent = c.b.a.b.a_2.a;
        }
        appUpdateManager = updateComponent.f.a();
        appUpdateInfoTask = appUpdateManager.a();

        //banner ad
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // The placement id comes from the Fb_Banner string resource. The view is added to its
        // container before loadAd, and onDestroy releases it.
        bannerAdView = new AdView(FirstAct.this, getResources().getString(R.string.Fb_Banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        //update app async
        Executor executor = c.b.a.c.a.i.e_2.a;
        // UpdateAvailableListener is attached to the info task requested above, on the same shared
        // executor the review task uses below.
        appUpdateInfoTask.b(executor, new UpdateAvailableListener(this));

        statusText = findViewById(R.id.texttwo);
        modeSwitch = findViewById(R.id.sticky_switch);


        // The Play Core dialog wrapper component is passed with the enabled state before the
        // review manager is built, because onBackPressed starts that activity by its class.
        c.b.a.b.a_2.o(getPackageManager(),
                new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        reviewManager = new c.b.a.c.a.g.c_2(new c.b.a.c.a.g.h(getApplicationContext() == null ? this : getApplicationContext()));

/* prefs init */
        if (PrefsHelper.prefs == null)
            PrefsHelper.prefs = getSharedPreferences("rating", Context.MODE_PRIVATE);

        // advance the rating state: 10 -> 111, 1 -> 2
        if (PrefsHelper.getRatingState() != null && PrefsHelper.getRatingState().equals("10"))
            PrefsHelper.saveRatingState("111");
        else if (PrefsHelper.getRatingState() != null && PrefsHelper.getRatingState().equals("1"))
            PrefsHelper.saveRatingState("2");

        // request review info
        c.b.a.c.a.g.h reviewService = reviewManager.a;
        f logger = h.a;
        logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.c_4});
        r reviewTask;
        // When reviewService.b is null, an error is logged and the task comes from a_2.b with an
        // e_2 instance. Otherwise the request is posted to reviewService.b and the task is read
        // from completionSource.
        if (reviewService.b == null) {
            logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            reviewTask = c.b.a.b.a_2.b(new c.b.a.c.a.g.e_2());
        } else {
            n completionSource = new n<>();
            reviewService.b.a(new c.b.a.c.a.g.f(reviewService, completionSource, completionSource));
            reviewTask = completionSource.a;
        }
        // In both cases ReviewListener is attached on the shared executor. onBackPressed skips the
        // review as long as reviewInfo is still null.
        reviewTask.b.a(new g<>(executor, new ReviewListener(this)));
        reviewTask.d();

        fixButton = findViewById(R.id.fix);
        testButton = findViewById(R.id.test);
        resetButton = findViewById(R.id.reset);
        shareButton = findViewById(R.id.shareapp);
        rateButton = findViewById(R.id.rateus);
        moreAppsButton = findViewById(R.id.moreapps);

        headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // Passing a null receiver registers nothing; the call only returns the last sticky
        // headset-plug broadcast, or null if none has been sent.
        headsetIntent = registerReceiver(null, headsetFilter);

        if (headsetIntent != null) {
            // A state extra of 1 means a headset is plugged in. If the intent is null,
            // headsetPlugged stays false, and that selects speaker mode below.
            headsetPlugged = headsetIntent.getIntExtra("state", 0) == 1;
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        tonePlayer = new SoundPlayer(getApplicationContext(), SoundPlayer.defaultUri);

        // The starting mode follows the plug state. Plugged routes audio to the wired headset with
        // the switch on the right; unplugged routes it to the speaker with the switch on the left.
        if (headsetPlugged) {
            headphoneModeOn = true;
            statusText.setText("Headphone mode is ON");
            Log.d("modes", "ON");
            modeSwitch.setDirection(StickySwitch.Direction.RIGHT, true);
            audioManager.setWiredHeadsetOn(true);
            audioManager.setSpeakerphoneOn(false);

        } else {
            headphoneModeOn = false;
            statusText.setText("Headphone mode is OFF");
            Log.d("modes", "OFF");
            modeSwitch.setDirection(StickySwitch.Direction.LEFT, true);
            audioManager.setWiredHeadsetOn(false);
            audioManager.setSpeakerphoneOn(true);
        }


        // Communication mode is applied after either branch, and the fix button applies it again.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);


        modeSwitch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(StickySwitch.Direction direction, String s) {

                // While headphone mode is on, any change turns it off whatever the direction.
                // Otherwise the switch direction picks the mode. Example: with the mode off and
                // the switch slid right, transferModeNow("ON") runs, the level goes up and
                // headphoneModeOn becomes true.
                if (headphoneModeOn) {

                    if (transferModeNow("OFF")) {
                          PrefsHelper.increaseLevel();
                        Toast.makeText(FirstAct.this, "Mode : OFF", Toast.LENGTH_SHORT).show();
                        headphoneModeOn = false;

                    }

                } else {


                    if (modeSwitch.getDirection().equals(StickySwitch.Direction.RIGHT)) {

                        if (transferModeNow("ON")) {

                           PrefsHelper.increaseLevel();

                            Toast.makeText(FirstAct.this, "Mode : ON", Toast.LENGTH_SHORT).show();

                            headphoneModeOn = true;

                        }


                    } else {


                        if (transferModeNow("OFF")) {

                          PrefsHelper.increaseLevel();

                            Toast.makeText(FirstAct.this,    "Mode : OFF", Toast.LENGTH_SHORT).show();

                            headphoneModeOn = false;

                        }
                    }


                }

            }

            // switches the audio routing and the UI to the given mode
            private boolean transferModeNow(String mode) {

                // Any value other than "ON" selects the speaker branch. Both branches set check to
                // true, so the caller's success path runs every time.
                boolean check = false;

                if (mode.equals("ON")) {
                    modeSwitch.setDirection(StickySwitch.Direction.RIGHT, true);
                    statusText.setText("Headphone mode is ON");
                    audioManager.setWiredHeadsetOn(true);
                    audioManager.setSpeakerphoneOn(false);
                    check = true;

                } else {
                    modeSwitch.setDirection(StickySwitch.Direction.LEFT, true);
                    statusText.setText("Headphone mode is OFF");
                    audioManager.setWiredHeadsetOn(false);
                    audioManager.setSpeakerphoneOn(true);
                    check = true;
                }

                return check;
            }
        });

        testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // If tonePlayer or its player is missing, the NullPointerException is caught
                    // below and a toast asks the user to tap again.
                    if (tonePlayer.player.isPlaying()){
                        testButton.setText("Test");
                        tonePlayer.restart();
                    }
                    else {
                        testButton.setText("STOP");
                        tonePlayer.play(SoundPlayer.defaultUri);
                    }
                }
                catch (NullPointerException e){
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Click again", Toast.LENGTH_SHORT).show();
                }

            }
        });


        fixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Applies the same speaker routing as the OFF branch, then communication mode and
                // the maximum music volume.
                modeSwitch.setDirection(StickySwitch.Direction.LEFT, true);
                statusText.setText("Headphone mode is OFF");
                audioManager.setWiredHeadsetOn(false);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // max music volume
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

                // The OnOff flag in the Earphone preferences is written here and wiped by the
                // reset dialog's OK button.
                SharedPreferences preferences = getSharedPreferences("Earphone", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                editor.putBoolean("OnOff", true);

                editor.apply();


                Toast.makeText(getApplicationContext(), "Speaker mode ON, click TEST to check", Toast.LENGTH_LONG).show();



            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(FirstAct.this);

                // The dialog can't be dismissed with back or an outside tap, so OK is the only way
                // out. OK clears the Earphone preferences and finishes the activity without
                // changing audio routing.
                builder.setCancelable(false);

                builder.setTitle("No Need to Worry!");

                builder.setMessage("You Must Restart your Mobile to Deafult Sound Settings. Nothing wrong will happen, we Promise you.");

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(FirstAct.this, "Please Restart Your Mobile to Deafult Sound", Toast.LENGTH_LONG).show();

                        SharedPreferences preferences = getSharedPreferences("Earphone", Context.MODE_PRIVATE);
                        preferences.edit().clear().apply();

                        finish();
                    }
                });


                AlertDialog alertDialog = builder.create();

                alertDialog.show();


            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {


                    Intent intent = new Intent();

                    intent.setAction(Intent.ACTION_SEND);

                    intent.setType("text/plain");

                    intent.putExtra(Intent.EXTRA_SUBJECT, "Headphone Mode Off");

                    // The store link in the text is built from this app's package name, so it
                    // always points at the installed app's listing.
                    intent.putExtra(Intent.EXTRA_TEXT, "\nSuperd application to Headphone Mode Off, Let me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");

                    // The chooser offers every app that accepts plain text. Any exception from
                    // starting it is swallowed.
                    startActivity(Intent.createChooser(intent, "choose one"));

                } catch (Exception e) {
                }


            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The market scheme opens the store app. If no activity handles it,
                    // ActivityNotFoundException leads to the web store page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }


            }
        });


        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The developer page follows the same pattern: the store app first, then the
                    // web page if no activity can handle the market link.
                    startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Dev")));
                }catch (android.content.ActivityNotFoundException anfe){
                    startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev")));
                }
            }
        });


    }


    @Override
    public void onResume() {
        // onPause sets tonePlayer to null, so a new player is built here before the test button
        // needs it again.
        tonePlayer = new SoundPlayer(getApplicationContext(), SoundPlayer.defaultUri);
        super.onResume();

        // check the update state again when returning to the app
        appUpdateManager.a().b(c.b.a.c.a.i.e_2.a, new UpdateStateListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("UpdateReq2", "Start Download");
        // Only request code 111 is handled as the update flow. A result other than RESULT_OK logs
        // the code, and every path here only writes a log.
        if (requestCode == 111) {
            Log.d("UpdateReq3", "Start Download");
            if (resultCode != RESULT_OK) {
                Log.d("UpdateStatus", "Update flow failed! Result code: " + resultCode);
            } else {
                Log.d("UpdateReq0Fail", "Start Download");
            }
        } else {
            Log.d("UpdateReq1Fail", "Start Download");
        }

    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy runs, and only if it was created.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // restart() is the same call the test button makes while the tone is playing. The
        // reference is then dropped, and onResume builds a replacement.
        if (tonePlayer != null) {
            tonePlayer.restart();
            tonePlayer = null;
        }
        super.onPause();
    }
}
