/*
 * Keeps the context given at construction to create each player, and references only the newest
 * player.
 */
package com.talvovio.kidslearninggames;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds one at a time: each new sound releases the one before.
 */
public class MyMediaPlayer {
    private final Context context;
    private MediaPlayer player;

    public MyMediaPlayer(Context context) {
        this.context = context;
    }

    public void playSound(int rawId) {
        if (player != null) {
            // Releasing first cuts off an unfinished sound and frees its resources. The newest
            // player stays alive until the next call.
            player.release();
        }
        // create returns null when the sound can't be played.
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.start();
        }
    }
}
