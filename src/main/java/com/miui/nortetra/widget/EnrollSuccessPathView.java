/*
 * Draws a check mark that traces itself in as a stroke over a short animation. playAnimation
 * builds a three-point polyline scaled by a device-dependent ratio, wraps it in a PathMeasure and
 * starts a ValueAnimator; each frame, updateProgress stores the animated fraction and invalidates.
 * onDraw then cuts the first progress share of the polyline's length into segmentPath and strokes
 * it. Until playAnimation runs, the check path is empty, so nothing visible is drawn.
 */
package com.miui.nortetra.widget;

import miui.view.animation.CubicEaseInInterpolator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.miui.nortetra.R;

import app.audio.DeviceUtil;

public class EnrollSuccessPathView extends View {
    private Paint paint;
    private Path segmentPath;
    private Path checkPath;
    private PathMeasure pathMeasure;
    private int color;
    private float progress = 0F;

    public EnrollSuccessPathView(Context context) {
        super(context);
        color = 0xff000000;
        init();
    }

    public EnrollSuccessPathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The colour is read from index 0 of the styleable, with opaque black as the default;
        // recycle sits in finally so the TypedArray is released even if getColor throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EnrollSuccessPathView, 0, 0);
        try {
            color = a.getColor(0, 0xff000000);
        } finally {
            a.recycle();
        }
        init();
    }

    public EnrollSuccessPathView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EnrollSuccessPathView, 0, 0);
        try {
            color = a.getColor(0,
                    0xff000000);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
        segmentPath = new Path();
        checkPath = new Path();
        // A measure over the still-empty path lets onDraw run before playAnimation: its length is
        // 0, so the extracted segment is empty.
        pathMeasure = new PathMeasure(checkPath, false);
    }

    private void updateProgress(ValueAnimator animator) {
        progress = ((Float) animator.getAnimatedValue());
        invalidate();
    }

    public void playAnimation(long delay) {
        // Fresh paths on every call, so a replay starts from an empty stroke instead of extending
        // the previous one.
        segmentPath = new Path();
        checkPath = new Path();
        // With ratio 0.7 the check runs (0, 6.3) to (9.1, 15.4) to (23.8, 0) in pixels; the named
        // device overrides the ratio with 0.6.
        float ratio = DeviceUtil.isMiuiDeviceFeature() ? 0.7F : 1.0F;
        if (Build.DEVICE.equals("yunluo")) {
            ratio = 0.6F;
        }
        checkPath.moveTo(0, 9 * ratio);
        checkPath.lineTo(13 * ratio, 22 * ratio);
        checkPath.lineTo(34 * ratio, 0);
        pathMeasure = new PathMeasure(checkPath, false);
        // The value goes from 0 to 1 over 160 ms after the given delay, and each frame is routed
        // through updateProgress.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1F);
        animator.addUpdateListener(ani -> updateProgress(ani));
        animator.setDuration(160);
        animator.setInterpolator(new CubicEaseInInterpolator());
        animator.setStartDelay(delay);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float end;

        // The animator keeps progress within 0..1, so the first branch is taken; for example, a
        // length of 50 at progress 0.5 gives end 25.
        if (progress <= 1f) {
            end = pathMeasure.getLength() * progress;
        } else {
            end = pathMeasure.getLength() * (progress - 1f);
        }
        // getSegment appends to segmentPath, which is not reset here, so each frame adds another
        // prefix starting at 0; the longest one covers the shorter ones.
        pathMeasure.getSegment(0, end, segmentPath, true);

        canvas.drawPath(segmentPath, paint);
    }
}
