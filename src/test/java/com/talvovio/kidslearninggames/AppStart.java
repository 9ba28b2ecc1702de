/*
 * Runs one test that resolves the launcher intent through the package manager and starts that
 * activity through AppTestBase.start. It then walks the view tree and renders it to a PNG. It
 * asserts nothing: it passes unless starting, rendering or writing throws.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host, as a phone would: the README's start command runs
 * it (mvn test -Dtest=AppStart); Surefire's own run leaves it out. After the host's part in
 * AppTestBase (Picasso's provider, the placeholder sounds), it starts the activity of the
 * manifest's launcher intent, then prints the texts on the screen and saves a picture of it as
 * target/screen.png.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when no launcher activity is declared, and start would then throw on
        // getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch);

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // A relative path, resolved against the working directory; FileOutputStream throws
        // FileNotFoundException if target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved a picture of the screen as target/screen.png");
    }

    /**
     * Depth-first in child order. A TextView, buttons included, prints its text and is not
     * searched further, and other leaf views print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
