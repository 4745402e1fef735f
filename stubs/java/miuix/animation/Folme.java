/*
 * Stand-in for miuix's Folme (outside animation library): the state animator of a view
 * (useAt(view).state()) or of any object whose properties are read and written by the
 * properties themselves (useValue(object)).
 */
package miuix.animation;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import miuix.animation.controller.FolmeState;

public class Folme {
    private static final Map<Object, FolmeState> STATES = new WeakHashMap<>();

    private final FolmeState state;

    private Folme(FolmeState state) {
        this.state = state;
    }

    public static Folme useAt(View view) {
        return new Folme(useValue(view));
    }

    public static FolmeState useValue(Object target) {
        synchronized (STATES) {
            FolmeState state = STATES.get(target);
            if (state == null) {
                state = new FolmeState(target);
                STATES.put(target, state);
            }
            return state;
        }
    }

    public FolmeState state() {
        return state;
    }
}
