/*
 * Wraps one MediaPlayer built from a context and a uri at construction. play replaces a playing
 * player with a new one for the given uri and then starts the current player; restart replaces a
 * playing player with a new one for the stored uri.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

public class SoundPlayer {
    public MediaPlayer player;
    public Context context;
    public Uri uri;

    /**
     * The device's default ringtone URI from RingtoneManager, resolved once when the class loads.
     */
    public static final Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

    public SoundPlayer(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        // MediaPlayer.create returns a prepared player, so start() can follow without prepare().
        this.player = MediaPlayer.create(this.context, this.uri);
    }

    /**
     * The given uri is used only when something is already playing; otherwise the existing player
     * restarts with its current source.
     */
    public void play(Uri uri) {
        try {
            if (this.player.isPlaying()) {
                // A stopped MediaPlayer must be prepared again before it can start, so it is
                // released and a new one created instead.
                this.player.stop();
                this.player.release();
                this.player = null;
                this.player = MediaPlayer.create(this.context, uri);
                this.player.setVolume(4.0f, 4.0f);
            }
            this.player.start();
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers get no error back.
            e.printStackTrace();
        }
    }

    public void restart() {
        try {
            // Only a playing player is replaced; an idle one is left as it is.
            if (this.player.isPlaying()) {
                this.player.stop();
                this.player.release();
                this.player = null;
                this.player = MediaPlayer.create(this.context, this.uri);
                this.player.setVolume(4.0f, 4.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
