/*
 * Stand-in for miuix's CommentPreference (outside code, obfuscated names kept as the callers
 * write them): a preference that, once enabled with h(true), shows its comment in the summary
 * view.
 */
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;

public class CommentPreference extends BasePreference {
    private boolean commentShown;
    private CharSequence comment;

    public CommentPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CommentPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentPreference(Context context) {
        super(context);
    }

    /** Whether the comment is shown. */
    public void h(boolean shown) {
        commentShown = shown;
        notifyChanged();
    }

    /** The comment, a string resource. */
    public void k(int comment) {
        this.comment = getContext().getText(comment);
        notifyChanged();
    }

    @Override
    public CharSequence getSummary() {
        return commentShown && comment != null ? comment : super.getSummary();
    }
}
