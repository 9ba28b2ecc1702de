/*
 * Keeps the picture in its own bitmap rather than in the view. onDraw only copies that bitmap to
 * the screen, and touches change it through the public canvas, so strokes survive any redraw.
 * MyConstant's width and height must be set first, because createBitmap rejects a zero size.
 */
package com.talvovio.kidslearninggames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The sheet of DrawActivity and LetterTracingActivity: a white picture of the display size that
 * the grids store. The screen draws what to colour or trace on its canvas, then the finger paints
 * on it with the brush (MyConstant.selectedTool 1).
 */
public class DrawingView extends View {
    /**
     * Sized once when the view is built; later changes to MyConstant's size fields do not resize
     * it.
     */
    private final Bitmap picture = Bitmap.createBitmap(MyConstant.widthInPixels, MyConstant.heightInPixels,
            Bitmap.Config.ARGB_8888);
    public final Canvas canvas = new Canvas(picture);
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public DrawingView(Context context) {
        super(context);
        canvas.drawColor(Color.WHITE);
        brush.setColor(Color.RED);
        brush.setStrokeWidth(24);
        brush.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas screen) {
        screen.drawBitmap(picture, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with any other tool refuses the gesture, so the view gets none of its
        // later events.
        if (MyConstant.selectedTool != 1) {
            return false;
        }
        // A down only records where the stroke starts. Each later move or up draws a segment from
        // the last point. Down at (10,10) then a move to (100,100) paints one line through
        // (50,50).
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            canvas.drawLine(lastX, lastY, event.getX(), event.getY(), brush);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
