/*
 * Checks GridActivityColoringBook2 through its RecyclerView adapter, opening books 14 to 19 as the
 * launcher would. It covers which cells are locked and what tapping them does, saving a picture
 * and listing it after the book pages, and the rate, share, mute and back controls. recyclerView,
 * imageList and the storage helpers must be visible within the package for this to compile.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class GridActivityColoringBook2Test extends AppTestBase {

    /** The page cell at the position, as the grid binds it. */
    private static View cell(GridActivityColoringBook2 grid, int position) {
        // Binds a fresh holder of view type 0 instead of reading attached children, so any
        // position can be checked without scrolling or layout.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid.recyclerView, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void locksShowTheFreeLimitAndOnlyFreePagesOpen() throws Exception {
        // Book 17 has 30 cells: cell 25 is free and cell 26 is locked, so the free limit lies
        // between them.
        GridActivityColoringBook2 grid = open(GridActivityColoringBook2.class, 17);
        assertEquals(30, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, cell(grid, 25).findViewById(R.id.lock).getVisibility());
        View locked = cell(grid, 26);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock).getVisibility());
        locked.performClick();
        // A locked tap only plays the no sound and starts nothing.
        assertEquals(sound(R.raw.no), lastSound());
        assertNull(next(grid));

        // A free cell stores its position before DrawActivity starts.
        cell(grid, 25).performClick();
        assertEquals(25, MyConstant.selectedImageFromBitmap);
        assertTrue(next(grid) instanceof DrawActivity);
    }

    @Test
    public void unpaidWorksheetsOnlyAnimateAndBoughtOnesOpen() throws Exception {
        // In book 14 even the first cell is locked while isBuy is false; the tap starts nothing
        // and the grid stays open.
        GridActivityColoringBook2 grid = open(GridActivityColoringBook2.class, 14);
        View page = cell(grid, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lock).getVisibility());
        page.performClick();
        assertNull(next(grid));
        assertFalse(grid.isFinishing());

        MainActivity.isBuy = true;
        // Rebinding picks up the new isBuy: the lock is GONE here, whereas the free cells of book
        // 17 show it INVISIBLE.
        page = cell(grid, 0);
        assertEquals(View.GONE, page.findViewById(R.id.lock).getVisibility());
        page.performClick();
        assertTrue(next(grid) instanceof DrawActivity);
    }

    @Test
    public void savedPictureIsListedAfterThePagesAndOpens() throws Exception {
        GridActivityColoringBook2 grid = open(GridActivityColoringBook2.class, 18);
        Bitmap mine = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        mine.eraseColor(Color.BLUE);
        // Saves a 10×10 blue bitmap. checkifImageExists returns the same path for that name and
        // null for a name never saved.
        String path = grid.saveBitmapToInternalStorage(mine, "mine.png");
        assertEquals(path, grid.checkifImageExists("mine.png"));
        assertNull(grid.checkifImageExists("other.png"));

        // Reopening rebuilds the list: the 20 pages, then the saved picture at position 20.
        grid = open(GridActivityColoringBook2.class, 18);
        assertEquals(21, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(path, GridActivityColoringBook2.imageList.get(20));
        MainActivity.isBuy = true;
        cell(grid, 20).performClick();
        // DrawActivity stretches the small file over the whole sheet, so the centre pixel is blue.
        Bitmap shown = picture(next(grid));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void buttonsSendTheirIntentsAndBackCloses() throws Exception {
        GridActivityColoringBook2 grid = open(GridActivityColoringBook2.class, 19);
        // Robolectric reports a connected network by default.
        assertTrue(grid.isNetworkAvailable());
        // With no store app able to handle the market intent, a long press on rate opens the web
        // page.
        grid.findViewById(R.id.btnRateUs).performLongClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.talvovio.kidslearninggames",
                shadowOf(grid).getNextStartedActivity().getDataString());
        // A click on share sends text that ends with the app's details query.
        grid.findViewById(R.id.btnshare).performClick();
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.talvovio.kidslearninggames"));

        // A long press on mute stores music off under the same file name and key that
        // SharedPreference is given here.
        grid.findViewById(R.id.mute).performLongClick();
        assertFalse(new SharedPreference("name_music", "key_music").getSettingMusic(grid));

        // A plain click on the same button opens a drawing sheet that is not white at (50, 60).
        grid.findViewById(R.id.btnRateUs).performClick();
        Activity draw = next(grid);
        assertTrue(draw instanceof DrawActivity);
        assertNotEquals(Color.WHITE, picture(draw).getPixel(50, 60));

        // On a fresh grid, back finishes it and sets showNewApp.
        grid = open(GridActivityColoringBook2.class, 19);
        MyConstant.showNewApp = false;
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
        assertTrue(MyConstant.showNewApp);
    }
}
