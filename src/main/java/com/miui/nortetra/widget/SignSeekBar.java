/*
 * A SeekBar that registers itself as its own change listener. On release, it snaps the thumb to 0,
 * 50 or 100. Only progress values landing exactly on those three stops are forwarded to the
 * external listener, so callers mostly see the snapped result.
 */
package com.miui.nortetra.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SignSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "SignSeekBar";

    private OnProgressChangedListener mProgressListener;
    private int mSectionCount = 1;


    public void setProgressListener(OnProgressChangedListener progressListener) {
        this.mProgressListener = progressListener;
    }

    public void setSectionCount(int count) {
        this.mSectionCount = count;
    }

    public interface OnProgressChangedListener {
        void onProgressFinally(SeekBar seekBar, int progress, boolean fromUser);
    }

    public SignSeekBar(Context context) {
        super(context);
        // The bar listens to itself; calling setOnSeekBarChangeListener from outside would replace
        // this and stop both snapping and forwarding.
        setOnSeekBarChangeListener(this);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mProgressListener != null) {
            // Intermediate values such as 37 are filtered out, but a drag that passes exactly
            // through 50 is reported too.
            if (progress == 0 || progress == 50 || progress == 100) {
                mProgressListener.onProgressFinally(seekBar, progress, fromUser);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        autoAdjustSection();
    }

    // Snaps the released thumb to one of the sections 0, 50 or 100
    private void autoAdjustSection() {
        // Cut points are 25 and 75: progress 25 snaps to 0, 26 and 75 snap to 50, and 76 snaps to
        // 100. A value above 100 matches no branch and is left alone.
        int progress = getProgress();
        if(progress>=0&&progress<=1/4f*100){
            setProgress(0,true);
        }else if(progress>1/4f*100&&progress<=2/4f*100){
            setProgress(50,true);
        }else if(progress>2/4f*100&&progress<=3/4f*100){
            setProgress(50,true);
        }else if(progress>3/4f*100&&progress<=4/4f*100) {
            setProgress(100, true);
        }
    }
}
