/*
 * Wraps a drawable so its effective state is a fixed base state followed by whatever state the
 * host later sets. Both arrays are kept, and when either changes, their concatenation, base first,
 * is pushed to the child through DrawableWrapper.setState. matchesAnyState is a separate helper
 * for StateListDrawable entries.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.Arrays;

public class StateSetDrawable extends DrawableWrapper {
    private int[] baseState;
    private int[] currentState;

    public StateSetDrawable(Drawable drawable) {
        this(drawable, drawable.getState());
    }

    public StateSetDrawable(Drawable drawable, int[] baseState) {
        // DrawableWrapper(Drawable)方法调用
        super(drawable);
        // Empty arrays must exist before setBaseState runs, since it compares against baseState
        // and concatenates currentState; an empty base state then matches and pushes nothing.
        this.baseState = new int[0];
        this.currentState = new int[0];
        // setBaseState(int[])方法调用
        setBaseState(baseState);
    }

    public static boolean matchesAnyState(StateListDrawable stateListDrawable, int[] subStateSet) {
        int stateCount = StateListUtils.getStateCount(stateListDrawable);
        for (int i = 0; i < stateCount; i++) {
            for (int stateSetState : StateListUtils.getStateSet(stateListDrawable, i)) {
                // binarySearch needs subStateSet sorted ascending; the method returns true as soon
                // as any entry shares a single state with it.
                if (Arrays.binarySearch(subStateSet, stateSetState) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int[] concatStates(int[] first, int[] second) {
        int[] result = new int[second.length + first.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public boolean setBaseState(int[] baseState) {
        if (Arrays.equals(baseState, this.baseState)) {
            return false;
        }
        this.baseState = baseState;
        // setState(int[])方法调用
        return super.setState(concatStates(baseState, this.currentState));
    }

    @Override
    public boolean setState(int[] stateSet) {
        // An unchanged array returns false without touching the child; otherwise base {1,2} with
        // current {3} pushes {1,2,3}.
        if (Arrays.equals(stateSet, this.currentState)) {
            return false;
        }
        this.currentState = stateSet;
        // setState(int[])方法调用
        return super.setState(concatStates(this.baseState, stateSet));
    }
}
