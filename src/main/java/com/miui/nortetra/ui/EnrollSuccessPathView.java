/*
 * Draws a check-mark stroke that grows from nothing to its full length once startAnim is called.
 * The constructors fix the stroke color and init builds the paint and an empty path. startAnim
 * swaps in the three-point check path and drives a 0-to-1 animator. Each animator tick stores the
 * fraction and invalidates the view, so onDraw copies that share of the path's length into dstPath
 * and strokes it.
 */
package com.miui.nortetra.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.miui.nortetra.R;

import miui.view.animation.CubicEaseInInterpolator;

/**
 * 声纹录入页"录入成功"对勾动画的绘制
 */

public class EnrollSuccessPathView extends View {
    private Paint paint;
    private Path dstPath;
    private Path circlePath;
    private int definedPaintColor;
    /**
     * Fraction of the path length to draw; the animator listener writes it and onDraw reads it.
     */
    private float currentAnimValue = 0;
    private PathMeasure pathMeasure;
    private boolean switchLine;

    public EnrollSuccessPathView(Context context) {
        super(context);
        definedPaintColor = Color.BLACK;
        init();
    }

    public EnrollSuccessPathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Reads paintColor from the layout attributes, falling back to black; the TypedArray is
        // recycled in finally even if reading throws.
        TypedArray aAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.EnrollSuccessPathView, 0, 0);
        try {
            definedPaintColor = aAttrs.getColor(R.styleable
                    .EnrollSuccessPathView_paintColor, Color.BLACK);
        } finally {
            aAttrs.recycle();
        }

        init();
    }

    public EnrollSuccessPathView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray aAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.EnrollSuccessPathView, 0, 0);
        try {
            definedPaintColor = aAttrs.getColor(R.styleable
                    .EnrollSuccessPathView_paintColor, Color.BLACK);
        } finally {
            aAttrs.recycle();

        }
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(definedPaintColor);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        dstPath = new Path();
        circlePath = new Path();
        // Measures a still-empty path, so getLength is 0 and onDraw draws nothing until startAnim
        // swaps in the real path.
        pathMeasure = new PathMeasure(circlePath, false);
    }

    public void startAnim(long startDelay) {
        // New paths and a new PathMeasure on each call let a repeated call start again from an
        // empty stroke; coordinates are raw pixels from the view's top-left.
        dstPath = new Path();
        circlePath = new Path();
        circlePath.moveTo(0, 9);
        circlePath.lineTo(13, 22);
        circlePath.lineTo(34, 0);
        // The short leg from (0,9) to (13,22) is about 18.4 px and the long leg up to (34,0) about
        // 30.4 px, roughly 48.8 px in all.
        pathMeasure = new PathMeasure(circlePath, false);
        ValueAnimator mVa = ValueAnimator.ofFloat(0, 1);
        mVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAnimValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mVa.setDuration(160);
        mVa.setInterpolator(new CubicEaseInInterpolator());
        mVa.setStartDelay(startDelay);
        mVa.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentAnimValue <= 1) {
            // Example: at a value of 0.5 the stop is about 24.4 px, so the short leg is complete
            // and about 6 px of the long leg is drawn.
            float stop = pathMeasure.getLength() * currentAnimValue;
            pathMeasure.getSegment(0, stop, dstPath, true);
        } else {
            float stop = pathMeasure.getLength() * (currentAnimValue - 1);
            pathMeasure.getSegment(0, stop, dstPath, true);
        }
        canvas.drawPath(dstPath, paint);
    }
}
