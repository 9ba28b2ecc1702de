/*
 * Reads and writes one boolean in the private preferences file and under the key fixed at
 * construction; the grids use name_music and key_music.
 */
package com.talvovio.kidslearninggames;

import android.content.Context;

/**
 * The music setting, stored in the SharedPreferences file and under the key given. Music is on
 * until the user turns it off.
 */
public class SharedPreference {
    private final String name;
    private final String key;

    public SharedPreference(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public boolean getSettingMusic(Context context) {
        // true when nothing has been stored yet.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public void saveSettingMusic(Context context, boolean on) {
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // next getSettingMusic already sees it.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, on).apply();
    }
}
