/*
 * Checks the launcher and GridActivityColoringBook end to end: which grid a book opens, what
 * tapping free, locked and tracing cells does, the blank and ruled sheet buttons with a real brush
 * stroke, and the back, mute, rate and share controls. It reaches the grid's GridView through the
 * static mHlvCustomList, so each tap goes to the grid opened last. Results are read from
 * MyConstant, the recorded players, toasts and rendered pixels.
 */
package com.talvovio.kidslearninggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GridActivityColoringBookTest extends AppTestBase {

    /**
     * Builds the cell through the adapter and hands it to performItemClick, which calls the grid's
     * item listener as a real tap would, with no layout needed.
     */
    private static void tap(int position) {
        GridView list = GridActivityColoringBook.mHlvCustomList;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void launcherOpensTheBookGridWithItsName() throws Exception {
        // Built directly, because open only handles grids.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity makes the ListView its whole content, so it is the content frame's first
        // child.
        ListView books = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 is the second book: colingBookID becomes 2, and the header shows that book's
        // name from the books array.
        books.performItemClick(null, 1, 1);
        Activity grid = next(launcher);
        assertEquals(2, MainActivity.colingBookID);
        assertTrue(grid instanceof GridActivityColoringBook);
        assertEquals("Coloring Book 2", ((TextView) grid.findViewById(R.id.text_header)).getText().toString());

        // Position 16 gives book 17, inside the 14 to 19 range that opens
        // GridActivityColoringBook2.
        books.performItemClick(null, 16, 16);
        grid = next(launcher);
        assertTrue(grid instanceof GridActivityColoringBook2);
        assertEquals("Coloring", ((TextView) grid.findViewById(R.id.text_header)).getText().toString());
    }

    @Test
    public void freePageOpensTheDrawingScreenOnItWithItsSound() throws Exception {
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 2);
        // Book 2 shows the 24 pages of bitmapIds13.
        assertEquals(24, GridActivityColoringBook.mHlvCustomList.getAdapter().getCount());
        // A free tap plays the page sound, finishes the grid and starts DrawActivity with
        // selectedImageFromBitmap 3.
        tap(3);
        assertEquals(sound(R.raw.page), lastSound());
        assertTrue(grid.isFinishing());
        Activity draw = next(grid);
        assertTrue(draw instanceof DrawActivity);
        assertEquals(3, MyConstant.selectedImageFromBitmap);
        // Compares the sheet's centre with pixel (48, 48) of the decoded page; the test relies on
        // those two points having the same colour.
        Bitmap page = BitmapFactory.decodeResource(grid.getResources(), R.drawable.page13);
        Bitmap shown = picture(draw);
        assertEquals(page.getPixel(48, 48), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void pagePastTheFreeLimitOnlyPlaysNoUnlessBought() throws Exception {
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 2);
        // Position 20 is past the free pages of book 2: only the no sound plays, nothing starts
        // and the grid stays open.
        tap(20);
        assertEquals(sound(R.raw.no), lastSound());
        assertNull(next(grid));
        assertFalse(grid.isFinishing());

        // With isBuy set, the last cell, 23, opens.
        MainActivity.isBuy = true;
        tap(23);
        assertEquals(23, MyConstant.selectedImageFromBitmap);
        assertTrue(next(grid) instanceof DrawActivity);
    }

    @Test
    public void tracingBookOpensItsFigure() throws Exception {
        // Book 20 is a tracing book: position 2 starts LetterTracingActivity on the figure C.
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 20);
        tap(2);
        Activity trace = next(grid);
        assertTrue(trace instanceof LetterTracingActivity);
        assertEquals("C", MyConstant.allFigures.getString(MyConstant.selectedImageFromBitmap));
        Bitmap shown = picture(trace);
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // Anti-aliased edges blend into the white, but the inside of the glyph keeps the exact
        // LTGRAY.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.LTGRAY));

        // A key that figures.json lacks makes readJSONData show the Error Occurs toast.
        MyConstant.currentListKey = "Shapes";
        grid.readJSONData();
        assertEquals("Error Occurs", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sheetButtonsOpenBlankAndRuledSheetsThatTheBrushPaints() throws Exception {
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 1);
        // newsheet sets blank; DrawActivity clears it once read, and the sheet stays white at (50,
        // 60).
        grid.findViewById(R.id.newsheet).performClick();
        Activity draw = next(grid);
        assertFalse(GridActivityColoringBook.blank);
        Bitmap before = picture(draw);
        assertEquals(Color.WHITE, before.getPixel(50, 60));
        // The content frame passes touch events down to the DrawingView inside it.
        View sheet = draw.findViewById(android.R.id.content);
        long now = SystemClock.uptimeMillis();
        // Down at (10,10), a move to (100,100) and an up there: the move paints a 24-pixel-wide
        // red line along the diagonal through (50,50).
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(Color.RED, picture(draw).getPixel(50, 50));

        grid = open(GridActivityColoringBook.class, 1);
        // On the ruled sheet the first rule lies at y 60, and the sheet is white between rules at
        // y 90.
        grid.findViewById(R.id.linesheet).performClick();
        draw = next(grid);
        assertFalse(GridActivityColoringBook.line);
        assertNotEquals(Color.WHITE, picture(draw).getPixel(50, 60));
        assertEquals(Color.WHITE, picture(draw).getPixel(50, 90));
    }

    @Test
    public void backButtonAndBackKeyCloseTheGrid() {
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 1);
        MyConstant.showNewApp = false;
        // The back button plays click, finishes the grid and sets showNewApp.
        grid.findViewById(R.id.back).performClick();
        assertTrue(grid.isFinishing());
        assertTrue(MyConstant.showNewApp);
        assertEquals(sound(R.raw.click), lastSound());

        grid = open(GridActivityColoringBook.class, 1);
        // The back key finishes the grid as well.
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void longPressOnMuteSwitchesTheStoredMusicOff() {
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 1);
        // Music starts on open while the stored setting is on.
        assertTrue(music().isReallyPlaying());
        // A short click only shows the long-press hint and leaves the music playing.
        grid.findViewById(R.id.mute).performClick();
        assertEquals(grid.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        assertTrue(music().isReallyPlaying());

        // A long press stops the music, shows the music_off icon and stores off. A reopened grid
        // then reads musicSetting as false, and its new player stays silent.
        grid.findViewById(R.id.mute).performLongClick();
        assertFalse(music().isReallyPlaying());
        assertEquals(R.mipmap.music_off, shadowOf(((ImageView) grid.findViewById(R.id.mute)).getDrawable()).getCreatedFromResId());
        open(GridActivityColoringBook.class, 1);
        assertFalse(MyConstant.musicSetting);
        assertFalse(music().isReallyPlaying());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPageAndShareSendsTheLink() {
        GridActivityColoringBook grid = open(GridActivityColoringBook.class, 1);
        // With no store app installed, rate opens the web page.
        grid.findViewById(R.id.btnRateUs).performLongClick();
        Intent web = shadowOf(grid).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.talvovio.kidslearninggames", web.getDataString());

        // Registers a store activity for the market intent, so the next long press resolves to
        // that package instead of the web page.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(grid.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=com.talvovio.kidslearninggames")), store);
        grid.findViewById(R.id.btnRateUs).performLongClick();
        assertEquals("com.android.vending", shadowOf(grid).getNextStartedActivity().getComponent().getPackageName());

        // Share sends the app's link as plain text.
        grid.findViewById(R.id.btnshare).performClick();
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.talvovio.kidslearninggames"));
    }
}
