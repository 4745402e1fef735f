/*
 * Stand-in for miuix's VisualCheckGroup (outside UI library): a layout whose VisualCheckBoxes,
 * at any depth, are checked one at a time; the listener hears the id of the box that becomes
 * checked.
 */
package miuix.visual.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class VisualCheckGroup extends LinearLayout {
    private final List<VisualCheckBox> boxes = new ArrayList<>();
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(VisualCheckGroup group, int checkedId);
    }

    public VisualCheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof VisualCheckBox) {
                VisualCheckBox box = (VisualCheckBox) child;
                boxes.add(box);
                box.setOnCheckedChangeListener((button, checked) -> onBoxChecked(box, checked));
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void onBoxChecked(VisualCheckBox box, boolean checked) {
        if (!checked) {
            return;
        }
        for (VisualCheckBox other : boxes) {
            if (other != box) {
                other.setChecked(false);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(this, box.getId());
        }
    }
}
