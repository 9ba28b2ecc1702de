/*
 * Every test class extends it to get the Robolectric runner with native graphics, so views render
 * real pixels, and a fresh host setup before each test. Media players are collected in creation
 * order, and lastSound and music read them from there. open, next and start run activities through
 * their full create, start and resume cycle.
 */
package com.talvovio.kidslearninggames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, which Robolectric leaves to the caller: Picasso's provider, which it does not
 * create from the manifest, and the placeholder sounds for MediaPlayer; then the steps that the
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * JUnit makes a new instance for each test, so this holds only the players created in the
     * current test.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Gives every source a 100 ms duration and no preparation delay, so MediaPlayer.create
        // succeeds for any raw id.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Records each player as it is created, so the last entry is the newest sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Robolectric keeps static fields from one test to the next.
        MainActivity.isBuy = false;
        MyConstant.fromGridActivityColoringBook = false;
    }

    static DataSource sound(int rawId) {
        // Assertions compare this with a player's data source by equality, so it must have the
        // exact form recorded for a raw id of this package.
        return DataSource.toDataSource("android.resource://com.talvovio.kidslearninggames/" + rawId);
    }

    DataSource lastSound() {
        // Throws IndexOutOfBoundsException when no player was created during the test.
        return players.get(players.size() - 1).getDataSource();
    }

    ShadowMediaPlayer music() {
        // reduce keeps the last match, so after a grid is reopened this checks the newest music
        // player. get throws NoSuchElementException when no music was created.
        return players.stream().filter(p -> p.getDataSource().equals(sound(R.raw.abcd))).reduce((a, b) -> b).get();
    }

    /** Opens the grid of the book as MainActivity does. */
    static <T extends Activity> T open(Class<T> grid, int book) {
        // Set before building, because the grid reads it while being created.
        MainActivity.colingBookID = book;
        // setup runs create, start, postCreate, resume and makes the activity visible. The header
        // text is "Book N", not the title from the books array.
        return Robolectric.buildActivity(grid, new Intent().putExtra("s1", "Book " + book)).setup().get();
    }

    /** Starts the screen that the activity asked for last, or returns null when it asked for none. */
    static Activity next(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call with no new start
        // gives null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Starts the activity that the intent names, as the system would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Works only for explicit intents: with no component set, getComponent returns null and
        // this throws.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What a drawing or tracing screen shows. */
    static Bitmap picture(Activity screen) {
        // The first child of the content frame is the DrawingView that the screen passed to
        // setContentView.
        return picture(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** What the view shows. */
    static Bitmap picture(View view) {
        // Uses the laid-out size; a view that has not been measured has width 0, and createBitmap
        // then throws.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view as it is now laid out, including onDraw's copy of a DrawingView's
        // bitmap.
        view.draw(new Canvas(picture));
        return picture;
    }
}
