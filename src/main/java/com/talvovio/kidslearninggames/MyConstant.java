/*
 * Holds app-wide mutable state in public static fields, which a screen writes before starting the
 * next and which that screen reads in onCreate. It also holds the per-book resource id arrays,
 * built once at class load. A grid points selectedBitmapids and selected_soundIds at one book's
 * pair. Values persist for the life of the process, so a value left by an earlier screen stays
 * until it is overwritten.
 */
package com.talvovio.kidslearninggames;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * State shared by the screens through static fields, and the page and sound arrays of each book.
 * The art and voices are placeholders: every page of a book shows the book's own picture and
 * every page sound is the same short sound.
 */
public class MyConstant {
    /** Grid position of the page to colour or the figure to trace; -1 while nothing is picked. */
    public static int selectedImageFromBitmap = -1;
    /**
     * Display size in pixels, zero until set; DrawingView and the drawing screens size their
     * bitmaps, text and rules from it.
     */
    public static int heightInPixels, widthInPixels;
    /**
     * showNewApp becomes true when a grid is closed by back; musicSetting mirrors the stored music
     * preference; fromGridActivityColoringBook tells DrawActivity to paint the chosen page.
     */
    public static boolean showNewApp, musicSetting, fromGridActivityColoringBook;
    /** 1 is the brush, the only tool of the drawing screens. */
    public static int selectedTool = 1;
    /**
     * Point at one of the arrays below. DrawActivity compares the picked index with
     * selectedBitmapids.length to tell a book page from a saved picture.
     */
    public static int[] selectedBitmapids, selected_soundIds;
    /** Key of the JSON array that readJSONData loads into allFigures. */
    public static String currentListKey;
    /**
     * LetterTracingActivity draws the element at selectedImageFromBitmap, so this must be loaded
     * before it starts.
     */
    public static JSONArray allFigures;

    /**
     * Each array holds one drawable id per page, and its length is the number of cells a grid
     * shows. For example, bitmapIds13 has 24 entries, the 24 cells of book 2.
     */
    public static int[] bitmapIds11 = repeat(R.drawable.page11, 20);
    public static int[] bitmapIds12 = repeat(R.drawable.page12, 20);
    public static int[] bitmapIds13 = repeat(R.drawable.page13, 24);
    public static int[] bitmapIds14 = repeat(R.drawable.page14, 20);
    public static int[] bitmapIds21 = repeat(R.drawable.page21, 20);
    public static int[] bitmapIds22 = repeat(R.drawable.page22, 20);
    public static int[] bitmapIds23 = repeat(R.drawable.page23, 20);
    public static int[] bitmapIds24 = repeat(R.drawable.page24, 26);
    public static int[] bitmapIds25 = repeat(R.drawable.page25, 26);
    public static int[] bitmapIds26 = repeat(R.drawable.page26, 26);
    public static int[] bitmapIds31 = repeat(R.drawable.page31, 24);
    public static int[] bitmapIds32 = repeat(R.drawable.page32, 24);
    public static int[] bitmapIds33 = repeat(R.drawable.page33, 20);
    public static int[] bitmapIds34 = repeat(R.drawable.page34, 20);
    public static int[] bitmapIds35 = repeat(R.drawable.page35, 11);
    public static int[] bitmapIds41 = repeat(R.drawable.page41, 20);
    public static int[] bitmapIds42 = repeat(R.drawable.page42, 20);
    public static int[] bitmapIds43 = repeat(R.drawable.page43, 14);
    public static int[] bitmapIds44 = repeat(R.drawable.page44, 20);
    public static int[] bitmapIds51 = repeat(R.drawable.page51, 30);
    public static int[] bitmapIds52 = repeat(R.drawable.page52, 20);
    public static int[] bitmapIds53 = repeat(R.drawable.page53, 14);
    public static int[] bitmapIdsCursiveCaps = repeat(R.drawable.page_cursive_caps, 26);
    public static int[] bitmapIdsCursiveSmall = repeat(R.drawable.page_cursive_small, 26);

    // Each sound array is as long as the longest page array that the grids pair with it.
    public static int[] soundIds11 = repeat(R.raw.page, 20);
    public static int[] soundIds12 = repeat(R.raw.page, 20);
    public static int[] soundIds13 = repeat(R.raw.page, 24);
    public static int[] soundIds14 = repeat(R.raw.page, 20);
    public static int[] soundIds21 = repeat(R.raw.page, 20);
    public static int[] soundIds22 = repeat(R.raw.page, 20);
    public static int[] soundIds23 = repeat(R.raw.page, 26);
    public static int[] soundIds24 = repeat(R.raw.page, 26);
    public static int[] soundIds31 = repeat(R.raw.page, 24);
    public static int[] soundIds32 = repeat(R.raw.page, 24);
    public static int[] soundIds33 = repeat(R.raw.page, 20);
    public static int[] soundIds34 = repeat(R.raw.page, 20);
    public static int[] soundIds41 = repeat(R.raw.page, 20);
    public static int[] soundIds42 = repeat(R.raw.page, 20);
    public static int[] soundIds43 = repeat(R.raw.page, 14);
    public static int[] soundIds44 = repeat(R.raw.page, 20);
    public static int[] soundIds51 = repeat(R.raw.page, 30);
    public static int[] soundIds52 = repeat(R.raw.page, 20);

    /**
     * Runs from the static initialisers above, once at class load. A count of 0 gives an empty
     * array; a negative count throws NegativeArraySizeException.
     */
    private static int[] repeat(int id, int count) {
        int[] ids = new int[count];
        Arrays.fill(ids, id);
        return ids;
    }
}
