/*
 * Stand-in for miuix's AppCompatActivity (outside code): an androidx FragmentActivity whose
 * action bar U() wraps the window's framework action bar, and which hands the window's system
 * bar insets to c(Rect) as they change.
 */
package miuix.appcompat.app;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setOnApplyWindowInsetsListener((view, insets) -> {
            c(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
            return view.onApplyWindowInsets(insets);
        });
    }

    /** The action bar of the window, or null when the window's theme has none. */
    public ActionBar U() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }

    /** Called with the content insets (the system bars) whenever they change. */
    public void c(Rect contentInsets) {
    }

    /** Whether the activity shows as a floating window: its window is a floating one. */
    public boolean p() {
        return getWindow().isFloating();
    }

    /** Finishes the activity at once, with no floating-window close animation. */
    public void g0() {
        finish();
    }
}
