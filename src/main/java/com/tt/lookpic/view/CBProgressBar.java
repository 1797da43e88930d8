/*
 * A plain horizontal progress view. It paints a translucent black background and then a coloured
 * bar whose width is the stored percentage of the view width.
 */
package com.tt.lookpic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条，进度 0..100
 */
public class CBProgressBar extends View {
    private int progress;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CBProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#66000000"));
        barPaint.setColor(Color.parseColor("#FF5A5F"));
    }

    public void setProgress(int progress) {
        // Values are clamped into 0..100, so 150 becomes 100 and -5 becomes 0. invalidate then
        // schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, h, bgPaint);
        // Float division keeps the width fractional: progress 37 on a 200px view fills 74px.
        canvas.drawRect(0, 0, w * progress / 100f, h, barPaint);
    }
}
