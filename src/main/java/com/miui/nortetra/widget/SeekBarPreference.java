package com.miui.nortetra.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A preference that shows a SignSeekBar, e.g. the wake-up sensitivity; the listener hears the
 * value once the user lets go.
 */
public class SeekBarPreference extends Preference {
    private int mMax = 100;
    private int mProgress;
    private SignSeekBar.OnProgressChangedListener mListener;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        mMax = max;
        notifyChanged();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        notifyChanged();
    }

    public void setOnProgressChangedListener(SignSeekBar.OnProgressChangedListener listener) {
        mListener = listener;
        notifyChanged();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        return new SignSeekBar(getContext());
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SignSeekBar seekBar = (SignSeekBar) view;
        seekBar.setProgressListener(null);
        seekBar.setMax(mMax);
        seekBar.setProgress(mProgress);
        seekBar.setEnabled(isEnabled());
        seekBar.setProgressListener(mListener);
    }
}
