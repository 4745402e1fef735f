/*
 * Stand-in for miuix's MessageView (outside UI library): a message bar with a close button; the
 * close button hides the bar and tells the close listener.
 */
package miuix.miuixbasewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class MessageView extends LinearLayout {
    private OnMessageViewCloseListener closeListener;

    public interface OnMessageViewCloseListener {
        void onClosed();
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button close = new Button(context);
        close.setText("\u00d7");
        close.setOnClickListener(v -> {
            setVisibility(GONE);
            if (closeListener != null) {
                closeListener.onClosed();
            }
        });
        addView(close);
    }

    public void setOnMessageViewCloseListener(OnMessageViewCloseListener listener) {
        this.closeListener = listener;
    }
}
