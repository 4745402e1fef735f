/*
 * Chooses layout params for a cell layout's children from two static preset tables keyed by view
 * id: the normal table when getLevel() returns 1, the large table otherwise. onAddAuxiliaryViews
 * adds a single auxiliary view whose id has an entry in both tables. onPreBuildViewTree then hands
 * every child's own params and its level-selected preset to the inherited gravity, margin and
 * priority setters, in that order. Children without a preset keep their own params.
 */
package miuix.flexible.template;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import miuix.flexible.R$id;
import miuix.flexible.view.HyperCellLayout;

/**
 * A standard template with one auxiliary view,
 * laid out differently for the normal level and the larger levels.
 */
public class StandardTemplate extends AbstractMarkTemplate {
    /**
     * Level-1 presets for six ids, with a last argument running from 0 to 5. getLayoutParams
     * returns these shared static objects directly, so a change to one affects every instance.
     */
    private static final SparseArray<HyperCellLayout.a> NORMAL_PARAMS = new SparseArray<>();
    /**
     * Used for every level except 1.
     */
    private static final SparseArray<HyperCellLayout.a> LARGE_PARAMS = new SparseArray<>();

    static {
        // == For Normal ==
        NORMAL_PARAMS.put(R$id.area_head,
                generateLayoutParams(1, 0f, 0f, Gravity.CENTER_VERTICAL, 0)
                        .q(0, 0, 16, 0));
        // Identical to the large entry apart from the last argument, which is 1 here and 0 there.
        NORMAL_PARAMS.put(R$id.view_auxiliary,
                generateLayoutParams(2, 0f, 1f, Gravity.CENTER_VERTICAL, 1));
        NORMAL_PARAMS.put(R$id.area_title,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 2)
                        .q(0, 0, 0, 0));
        NORMAL_PARAMS.put(R$id.area_title_comment,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 3)
                        .q(8, 0, 0, 0)
                        .t(1));
        NORMAL_PARAMS.put(R$id.area_content,
                generateLayoutParams(2, 0f, 0f, Gravity.NO_GRAVITY, 4)
                        .q(0, 10, 0, 0));
        // area_end combines END with CENTER_VERTICAL in both tables, giving it both a horizontal
        // and a vertical gravity part.
        NORMAL_PARAMS.put(R$id.area_end,
                generateLayoutParams(1, 0f, 0f, Gravity.END | Gravity.CENTER_VERTICAL, 5)
                        .q(10, 0, 0, 0));
        // == For Large ==
        LARGE_PARAMS.put(R$id.view_auxiliary,
                generateLayoutParams(2, 0f, 1f, Gravity.CENTER_VERTICAL, 0));
        LARGE_PARAMS.put(R$id.area_head,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 1)
                        .q(0, 0, 16, 0));
        LARGE_PARAMS.put(R$id.area_title,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 2)
                        .q(0, 0, 0, 0));
        // Compared with level 1, area_title_comment changes from (3, CENTER_VERTICAL) with q(8, 0,
        // 0, 0) to (2, NO_GRAVITY) with q(0, 4, 0, 0).
        LARGE_PARAMS.put(R$id.area_title_comment,
                generateLayoutParams(2, 0f, 0f, Gravity.NO_GRAVITY, 3)
                        .q(0, 4, 0, 0)
                        .t(1));
        LARGE_PARAMS.put(R$id.area_content,
                generateLayoutParams(2, 0f, 0f, Gravity.NO_GRAVITY, 4)
                        .q(0, 10, 0, 0));
        LARGE_PARAMS.put(R$id.area_end,
                generateLayoutParams(1, 0f, 0f, Gravity.END | Gravity.CENTER_VERTICAL, 5)
                        .q(10, 0, 0, 0));
    }

    @Override
    public HyperCellLayout.a getLayoutParams(View child) {
        HyperCellLayout.a layoutParams = getChildViewLayoutParamsSafe(child);
        // The key comes from the child's own params rather than from the View.
        int viewId = layoutParams.c();
        // Level 1 uses the normal layout; views without a preset keep their own params
        if (getLevel() == 1) {
            // SparseArray.get returns the default, the child's own params, when viewId is absent.
            // An area_end child at level 1 gets the shared preset; an id outside the six keys gets
            // its own params.
            layoutParams = NORMAL_PARAMS.get(viewId, layoutParams);
        } else {
            // Levels such as 0, 2 or 3 all land here.
            layoutParams = LARGE_PARAMS.get(viewId, layoutParams);
        }
        return layoutParams;
    }

    @Override
    public void onAddAuxiliaryViews(ViewGroup group) {
        super.onAddAuxiliaryViews(group);
        // view_auxiliary is a key in both tables, so this view receives a preset at every level.
        addAuxiliaryView(group, mContext, R$id.view_auxiliary);
    }

    @Override
    public void onPreBuildViewTree(ViewGroup group) {
        super.onPreBuildViewTree(group);
        // Read once, after super.onPreBuildViewTree has finished.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            HyperCellLayout.a original = getChildViewLayoutParamsSafe(child);
            // decorated is either the level preset or, for an id with no entry, the child's own
            // params.
            HyperCellLayout.a decorated = getLayoutParams(child);
            setGravity(original, decorated);
            setMargin(original, decorated);
            setPriority(original, decorated);
        }
    }
}
