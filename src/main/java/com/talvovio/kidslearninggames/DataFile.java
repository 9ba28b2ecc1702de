/*
 * Loads the whole figures.json asset into one string for a grid to parse as JSON; if opening or
 * reading fails, the caller gets null instead.
 */
package com.talvovio.kidslearninggames;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the asset with the figures of the tracing books: the arrays CapsLetter, SmallLetter and
 * Numbers.
 */
public class DataFile {
    public static String readJSONFromAsset(Context context) {
        try (InputStream in = context.getAssets().open("figures.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the entire
            // file as a single token.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
