/*
 * Holds one MediaPlayer per instance for looping music. instializeMusic must come first,
 * destroyMusic ends its use, and every call does nothing while no player exists.
 */
package com.talvovio.kidslearninggames;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The looping background music of a screen.
 */
public class MediaPlayerSoundAndMusic {
    private MediaPlayer music;

    public void instializeMusic(Context context, int rawId) {
        // create returns null when the sound can't be played; the screen then stays silent.
        music = MediaPlayer.create(context, rawId);
        if (music != null) {
            music.setLooping(true);
        }
    }

    public void startMainMusic() {
        // The isPlaying checks mean a second start while playing, or a pause while paused, does
        // nothing.
        if (music != null && !music.isPlaying()) {
            music.start();
        }
    }

    public void pauseMainMusic() {
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    public void destroyMusic() {
        if (music != null) {
            music.release();
            // Clearing the field after release makes later start, pause or destroy calls skip the
            // released player.
            music = null;
        }
    }
}
