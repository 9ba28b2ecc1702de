/*
 * Draws one text figure in light grey on a fresh DrawingView, half the display height tall,
 * centred across the screen with its baseline at 65% of the height. The child then traces over it
 * with the brush.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

/**
 * Traces the letter or number at MyConstant.selectedImageFromBitmap of MyConstant.allFigures,
 * shown large and faint, with the brush of the drawing screen.
 */
public class LetterTracingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawingView sheet = new DrawingView(this);
        Paint guide = new Paint(Paint.ANTI_ALIAS_FLAG);
        guide.setColor(Color.LTGRAY);
        guide.setTextAlign(Paint.Align.CENTER);
        guide.setTextSize(MyConstant.heightInPixels / 2f);
        // allFigures must already be loaded. optString returns a default instead of throwing when
        // the index has no value, so a bad index draws no figure.
        sheet.canvas.drawText(MyConstant.allFigures.optString(MyConstant.selectedImageFromBitmap),
                MyConstant.widthInPixels / 2f, MyConstant.heightInPixels * 0.65f, guide);
        setContentView(sheet);
    }
}
