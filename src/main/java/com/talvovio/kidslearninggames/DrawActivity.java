/*
 * Builds a fresh DrawingView and paints the chosen background on its canvas before showing it,
 * then resets the one-shot sheet flags. The ruled case wins over the picture case. A blank sheet,
 * or an entry that is not from a coloring grid, leaves the view's plain white.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * Colours what the grid chose: a blank sheet (GridActivityColoringBook.blank), a ruled sheet
 * (GridActivityColoringBook.line) or the page picked at MyConstant.selectedImageFromBitmap, a
 * book's drawable or, past the book's pages, a picture saved in GridActivityColoringBook2.
 */
public class DrawActivity extends Activity {
    /**
     * Gap in pixels between rules: the first rule lies at y = 60, then 120, 180 and on below the
     * display height.
     */
    private static final int LINE_SPACING = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawingView sheet = new DrawingView(this);
        if (GridActivityColoringBook.line) {
            Paint rule = new Paint();
            rule.setColor(Color.GRAY);
            // With heightInPixels 1920 this draws 31 rules, from 60 to 1860, each across the full
            // width.
            for (int y = LINE_SPACING; y < MyConstant.heightInPixels; y += LINE_SPACING) {
                sheet.canvas.drawLine(0, y, MyConstant.widthInPixels, y, rule);
            }
        } else if (!GridActivityColoringBook.blank && MyConstant.fromGridActivityColoringBook) {
            int i = MyConstant.selectedImageFromBitmap;
            // Indices below the page count choose a book drawable. Higher ones read imageList at
            // the same index, not at i minus the page count.
            Drawable page = i < MyConstant.selectedBitmapids.length
                    ? getDrawable(MyConstant.selectedBitmapids[i])
                    : Drawable.createFromPath(GridActivityColoringBook2.imageList.get(i));
            // Stretches the page over the whole sheet whatever its own aspect ratio, so a 10×10
            // picture fills the screen.
            page.setBounds(0, 0, MyConstant.widthInPixels, MyConstant.heightInPixels);
            page.draw(sheet.canvas);
        }
        // The grids only ever set these flags, so they are cleared once read.
        GridActivityColoringBook.blank = false;
        GridActivityColoringBook.line = false;
        setContentView(sheet);
    }
}
