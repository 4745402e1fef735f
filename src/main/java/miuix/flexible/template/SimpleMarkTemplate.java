package miuix.flexible.template;

import android.view.View;

import miuix.flexible.view.HyperCellLayout;

/**
 * A template without presets: every child keeps its own layout params.
 */
public class SimpleMarkTemplate extends AbstractMarkTemplate {
    @Override
    public HyperCellLayout.a getLayoutParams(View child) {
        return getChildViewLayoutParamsSafe(child);
    }
}
