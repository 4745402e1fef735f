/*
 * Stand-in for miuix's TextPreference (outside code, obfuscated names kept as the callers write
 * them): a preference that shows a text at its end, in the widget frame.
 */
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

public class TextPreference extends BasePreference {
    private String text;

    public TextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        notifyChanged();
    }

    /** The text. */
    public String l() {
        return text;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            TextView view = new TextView(getContext());
            view.setText(text);
            frame.removeAllViews();
            frame.addView(view);
            frame.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
