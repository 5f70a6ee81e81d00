/*
 * Style attributes are read once in the constructor, with defaults where the layout sets none.
 * Only text and progress can change later, and each setter calls invalidate so onDraw runs again.
 * onDraw works out the circle from the view's current size on every pass, so the gauge follows any
 * resize.
 */
package com.example.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.tcmapp.R;

/**
 * A ring gauge: a background circle, an arc covering progress / maxProgress of it (starting at the
 * top, clockwise), and a text in the middle. The home page shows the day's average score in it, as
 * text and as progress.
 */
public class CircularProgressBar extends View {
    private int maxProgress;
    private int progress;
    private int backgroundColor;
    private int progressColor;
    private float strokeWidth;
    private String text;
    private int textColor;
    private float textSize;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dp defaults are scaled to pixels here: on a density-2 screen the stroke is 16 px and
        // the text 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
        maxProgress = a.getInt(R.styleable.CircularProgressBar_maxProgress, 100);
        progress = a.getInt(R.styleable.CircularProgressBar_progress, 0);
        backgroundColor = a.getColor(R.styleable.CircularProgressBar_progressbarBackgroundColor, Color.LTGRAY);
        progressColor = a.getColor(R.styleable.CircularProgressBar_progressbarColor, Color.RED);
        strokeWidth = a.getDimension(R.styleable.CircularProgressBar_strokeWidth, 8 * density);
        text = a.getString(R.styleable.CircularProgressBar_text);
        textColor = a.getColor(R.styleable.CircularProgressBar_textColor, Color.BLACK);
        textSize = a.getDimension(R.styleable.CircularProgressBar_textSize, 20 * density);
        // The TypedArray must be recycled once every attribute has been read.
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgress(int progress) {
        // The value is stored as given, and the arc's sweep scales with it.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is cut by half the stroke so the stroke stays inside the view: at 200×200 px
        // with a 16 px stroke, r = 92 and the outer edge reaches 100.
        float r = Math.min(cx, cy) - strokeWidth / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);

        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, r, ringPaint);

        ringPaint.setColor(progressColor);
        // Drawing starts at -90°, the top. With progress 75 and maxProgress 100, the sweep is
        // 270°.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, ringPaint);

        if (text != null) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The ascent is negative and the descent positive, so moving the baseline by half
            // their sum centres the glyphs on cy.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
