/*
 * Animates three overlapping coloured sine waves whose height follows sampled audio levels. While
 * running, a Handler posts message 1 every 16 ms to invalidate. Each onDraw builds the wave paths
 * from a height interpolated between the last two sampled levels, fills them, repaints their
 * pairwise overlaps, XORs the triple overlap, then moves the horizontal phase by the elapsed time.
 * setMaxAmplitude supplies levels: it keeps the peak and latches it into level at most once per
 * sampleInterval. onSizeChanged sets the baseline, the height cap and the speed, which must be set
 * before the waves get any height.
 */
package com.miui.nortetra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import logging.Logger2;

public class SpectrumView extends View {
    private final int backgroundColor;
    private final int[] colors;
    /**
     * Phase shift in pixels added to x for each wave in buildWavePaths.
     */
    private final int[] offsets;
    private float amplitude;
    private float baseline;
    private float offset;
    /**
     * Share of the height at which the baseline sits; 0.5 puts it at the vertical middle.
     */
    private float ratio;
    /**
     * Pixels of phase drift per millisecond; onSizeChanged replaces it with width/1000, which is
     * one full width per second.
     */
    private float speed;
    private long lastFrameTime;
    /**
     * Time of the last latched sample, and the start of the interpolation between prevLevel and
     * level.
     */
    private long lastSampleTime;
    /**
     * Running peak since the last latch; it is reset to 0 when latched while running.
     */
    private int maxAmplitude;
    private Paint bgPaint;
    private final Xfermode xfermode;
    private ArrayList wavePaths;
    private ArrayList clipPaths;
    private ArrayList linePaints;
    private final Paint fillPaint;
    private boolean running;
    private final SpectrumViewHandler handler;
    private int level;
    private int prevLevel;
    private int sampleInterval;
    private boolean decaying;

    private static class SpectrumViewHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the view reachable; once it is collected,
         * handleMessage returns.
         */
        private final WeakReference viewRef;

        public SpectrumViewHandler(SpectrumView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SpectrumView view = (SpectrumView) viewRef.get();
            if (view == null) {
                return;
            }
            // Message 1 re-posts itself only while running but always invalidates, so after
            // stopWave one more frame is drawn, flat because the height is 0 when not running.
            if (msg.what == 1) {
                if (SpectrumView.isRunning(view)) {
                    sendEmptyMessageDelayed(1, 16);
                }
                view.invalidate();
            } else if (msg.what == 2) {
                view.stopWave();
            }
        }
    }

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sampleInterval = 200;
        running = false;
        speed = 0.8F;
        ratio = 0.5F;
        handler = new SpectrumViewHandler(this);
        fillPaint = new Paint();
        colors = new int[3];
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        backgroundColor = 1613230;
        colors[0] = -9934;
        colors[1] = -16592643;
        colors[2] = -37727;
        offsets = new int[]{0, -240, 400};
        linePaints = new ArrayList(3);
        wavePaths = new ArrayList(3);
        clipPaths = new ArrayList(3);
        for (int i = 0; i < 3; i++) {
            wavePaths.add(new Path());
            clipPaths.add(new Path());
            Paint paint = new Paint();
            paint.setColor(colors[i]);
            linePaints.add(paint);
        }
        bgPaint = new Paint();
        bgPaint.setColor(backgroundColor);
    }

    /**
     * Static accessor the handler uses to read running.
     */
    static boolean isRunning(SpectrumView view) {
        return view.running;
    }

    /**
     * Computes this frame's wave height and rebuilds the paths. The value returned is the cap
     * amplitude, not the computed height.
     */
    private double updateAmplitude() {
        double amp;
        int width = getWidth();
        double width2 = width / 2.0;
        if (running) {
            if (shouldSkipWave()) {
                amp = 100.0d;
                Logger2.info("SpectrumView", "isNotAndoirdM deltH = " + amp);
            } else {
                // Interpolate between the previous and the current sampled level
                float lvlF = (((float) (SystemClock.elapsedRealtime() - lastSampleTime)) / sampleInterval) * (level - prevLevel) + prevLevel;
                // Example: 100 ms into a 200 ms interval with prevLevel 10000 and level 30000
                // gives 20000. A 600 px view gives a baseline of 300, so the height is 150 * 0.4 =
                // 60. Elapsed time past the interval extrapolates beyond level, and the clamp to
                // ±amplitude bounds the result.
                amp = ((baseline * 0.5d) * (lvlF / 50000.0d));
                if (amp > amplitude) {
                    amp = amplitude;
                } else if (amp < (-amplitude)) {
                    amp = -amplitude;
                }
                // When decaying, each frame moves the sample window forward by one interval and
                // shrinks level to 80%.
                if (decaying) {
                    lastSampleTime = lastSampleTime + sampleInterval;
                    prevLevel = level;
                    level = (int) (level * 0.8f);
                }
            }
        } else {
            amp = 0.0d;
        }
        buildWavePaths(width, amp, width2);
        return amplitude;
    }

    private boolean shouldSkipWave() {
        return false;
    }

    /**
     * Every overlap helper first copies the waves into clipPaths, because Path.op changes its
     * receiver; wavePaths stay intact and the previous helper's changes are discarded.
     */
    private Path getCommonPath() {
        for (int i = 0; i < 3; i++) {
            ((Path) clipPaths.get(i)).set((Path) wavePaths.get(i));
        }
        Path path = (Path) clipPaths.get(0);
        path.op((Path) clipPaths.get(1), Path.Op.INTERSECT);
        path.op((Path) clipPaths.get(2), Path.Op.INTERSECT);
        return path;
    }

    private Path getFirstSecondOverlap() {
        for (int i = 0; i < 3; i++) {
            ((Path) clipPaths.get(i)).set((Path) wavePaths.get(i));
        }
        Path path = (Path) clipPaths.get(0);
        path.op((Path) clipPaths.get(1), Path.Op.INTERSECT);
        return path;
    }

    private Path getFirstThirdOverlap() {
        for (int i = 0; i < 3; i++) {
            ((Path) clipPaths.get(i)).set((Path) wavePaths.get(i));
        }
        Path path = (Path) clipPaths.get(0);
        path.op((Path) clipPaths.get(2), Path.Op.INTERSECT);
        return path;
    }

    private Path getSecondThirdOverlap() {
        for (int i = 0; i < 3; i++) {
            ((Path) clipPaths.get(i)).set((Path) wavePaths.get(i));
        }
        Path path = (Path) clipPaths.get(1);
        path.op((Path) clipPaths.get(2), Path.Op.INTERSECT);
        return path;
    }

    private void advanceOffset() {
        long currentTime = SystemClock.elapsedRealtime();
        // With width 1080, speed is 1.08, so a 16 ms frame moves the phase 17.28 px; the modulo
        // keeps offset under the width. onDraw calls this only after checking that the width is
        // non-zero.
        long frameDuration = (long) ((int) (currentTime - lastFrameTime));
        lastFrameTime = SystemClock.elapsedRealtime();
        offset = (offset + (((float) frameDuration) * speed)) % (float) getWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For h = 600: baseline 300 and amplitude (0.5 * 300) / 1.1 ≈ 136.4; speed depends on
        // width only.
        baseline = h * ratio;
        amplitude = ((1.0f - ratio) * baseline) / 1.1f;
        speed = ((float) getWidth()) / 1000.0f;
        invalidate();
    }

    public void setMaxAmplitude(int maxAmplitude) {
        // Keeps the largest value seen since the last latch.
        if (maxAmplitude > this.maxAmplitude) {
            this.maxAmplitude = maxAmplitude;
        }
        // Latches at most once per sampleInterval; the timestamp moves even when not running, but
        // level changes only while running.
        if (SystemClock.elapsedRealtime() - lastSampleTime > ((long) sampleInterval)) {
            lastSampleTime = SystemClock.elapsedRealtime();
            if (running) {
                prevLevel = level;
                level = this.maxAmplitude;
                this.maxAmplitude = 0;
                invalidate();
            }
        }
    }

    // Three phase-shifted sine waves whose height tapers off toward both edges
    public void buildWavePaths(int width, double d, double d2) {
        // The height is capped at the view height; the three waves use 1.0, 1.1 and 0.9 times it.
        double deltH = d;
        if (((double) getHeight()) < deltH) {
            deltH = (double) getHeight();
        }
        double[] ds = {deltH, deltH * 1.1d, deltH * 0.9d};
        for (int i = 0; i < 3; i++) {
            ((Path) wavePaths.get(i)).reset();
            ((Path) wavePaths.get(i)).moveTo(0.0f, baseline);
        }
        // Samples every 20 px and runs up to 20 px past the right edge so the path reaches the
        // border. With d2 equal to half the width, sinx2 is sin² of π/2·(2 − x/d2): 0 at x = 0, 1
        // at the centre and 0 at the width, which tapers the waves at both ends.
        for (int i2 = 0; i2 <= width + 20; i2 += 20) {
            double sinx2 = Math.pow(Math.sin(((d2 * 2.0d) - ((double) i2)) / d2 * 3.141592653589793d / 2.0d), 2.0d);
            for (int j = 0; j < 3; j++) {
                // The period is 2·d2, which is the width, so one cycle spans the view, and
                // subtracting offset moves the waves right over time. Displacements below the
                // baseline (positive y) are scaled by 0.8 and those above it by 1.1.
                double sin = Math.sin((((float) i2) - offset + offsets[j]) / d2 * 3.141592653589793d);
                ((Path) wavePaths.get(j)).lineTo((float) i2, (float) (baseline + (ds[j] * ((double) sinx2) * sin * (ds[j] * sinx2 * sin > 0.0d ? 0.8d : 1.1d))));
            }
        }
    }

    /**
     * Timers and the handler loop start only when the view goes from stopped to running; repeated
     * calls do not start a second loop.
     */
    public void startWave() {
        decaying = false;
        if (!running) {
            running = true;
            handler.sendEmptyMessage(1);
            lastFrameTime = SystemClock.elapsedRealtime();
            lastSampleTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Clearing running ends the handler loop after its current message.
     */
    public void stopWave() {
        decaying = false;
        if (running) {
            running = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The offscreen layer makes the XOR draw below combine only with the waves painted inside
        // it; restoreToCount then composites the layer onto the canvas.
        int sc = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, 31);
        updateAmplitude();
        bgPaint.setColor(backgroundColor);
        fillPaint.setColor(colors[0]);
        canvas.drawPath((Path) wavePaths.get(0), fillPaint);
        fillPaint.setColor(colors[1]);
        canvas.drawPath((Path) wavePaths.get(1), fillPaint);
        fillPaint.setColor(colors[2]);
        canvas.drawPath((Path) wavePaths.get(2), fillPaint);
        // Overlap colours are painted over the single waves; later draws cover earlier ones, so
        // the order decides which colour shows.
        fillPaint.setColor(-15669842);
        canvas.drawPath(getFirstSecondOverlap(), fillPaint);
        fillPaint.setColor(-12279047);
        canvas.drawPath(getSecondThirdOverlap(), fillPaint);
        fillPaint.setColor(-12279047);
        canvas.drawPath(getFirstThirdOverlap(), fillPaint);
        // Porter-Duff XOR turns pixels where both source and destination are opaque transparent,
        // which cuts the triple overlap out of the layer.
        fillPaint.setColor(-1);
        fillPaint.setXfermode(xfermode);
        canvas.drawPath(getCommonPath(), fillPaint);
        // fillPaint is shared, so its transfer mode is reset for the next frame's normal fills.
        fillPaint.setXfermode(null);
        canvas.restoreToCount(sc);
        // The phase moves after drawing, so the next frame uses the new offset.
        advanceOffset();
    }
}
