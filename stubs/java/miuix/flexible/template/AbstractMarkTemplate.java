/*
 * Stand-in for miuix's base of the HyperCellLayout templates (outside UI library): a template
 * takes the layout's context when it adds its auxiliary views or prepares the view tree, gives
 * each child its cell parameters (getLayoutParams) and copies a preset's gravity, margins and
 * priority onto a child's own. The level is 1 at the default font scale or below, 2 above it.
 */
package miuix.flexible.template;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import miuix.flexible.view.HyperCellLayout;

public abstract class AbstractMarkTemplate {
    protected Context mContext;

    public abstract HyperCellLayout.a getLayoutParams(View child);

    public int getLevel() {
        return mContext == null || mContext.getResources().getConfiguration().fontScale <= 1f ? 1 : 2;
    }

    public void onAddAuxiliaryViews(ViewGroup group) {
        mContext = group.getContext();
    }

    public void onPreBuildViewTree(ViewGroup group) {
        mContext = group.getContext();
    }

    protected static HyperCellLayout.a generateLayoutParams(int kind, float widthWeight,
            float heightWeight, int gravity, int priority) {
        return new HyperCellLayout.a(kind, widthWeight, heightWeight, gravity, priority);
    }

    /** The child's cell parameters, given to it first if it has none, with its view's id. */
    protected HyperCellLayout.a getChildViewLayoutParamsSafe(View child) {
        HyperCellLayout.a params;
        if (child.getLayoutParams() instanceof HyperCellLayout.a) {
            params = (HyperCellLayout.a) child.getLayoutParams();
        } else {
            params = generateLayoutParams(1, 0f, 0f, Gravity.NO_GRAVITY, 0);
            child.setLayoutParams(params);
        }
        params.id = child.getId();
        return params;
    }

    protected void addAuxiliaryView(ViewGroup group, Context context, int id) {
        addAuxiliaryView(group, context, id, 0, 0);
    }

    /** Adds an empty view of the given id and size, unless the group has one. */
    protected void addAuxiliaryView(ViewGroup group, Context context, int id, int width, int height) {
        if (group.findViewById(id) == null) {
            View view = new View(context);
            view.setId(id);
            group.addView(view, new ViewGroup.LayoutParams(width, height));
        }
    }

    protected void setGravity(HyperCellLayout.a original, HyperCellLayout.a preset) {
        original.gravity = preset.gravity;
    }

    protected void setMargin(HyperCellLayout.a original, HyperCellLayout.a preset) {
        original.setMarginStart(preset.getMarginStart());
        original.topMargin = preset.topMargin;
        original.setMarginEnd(preset.getMarginEnd());
        original.bottomMargin = preset.bottomMargin;
    }

    protected void setPriority(HyperCellLayout.a original, HyperCellLayout.a preset) {
        original.priority = preset.priority;
    }
}
