/*
 * A clickable text span that forwards clicks to a callback; its text color defaults to a fixed
 * blue, and it is underlined unless that is disabled.
 */
package app.audio;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableTextSpan extends ClickableSpan {
    private ClickCallback clickCallback;
    /**
     * -1 is the sentinel for the default color. Opaque white is also -1 as an int, so passing
     * white produces the blue instead.
     */
    private int textColor;
    private boolean underlineDisabled;

    public interface ClickCallback {
        void onClick2();
    }

    public ClickableTextSpan(ClickCallback clickCallback) {
        this.underlineDisabled = false;
        this.textColor = -1;
        this.clickCallback = clickCallback;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        ClickCallback clickCallback = this.clickCallback;
        // With a null callback the click does nothing.
        if (clickCallback != null) {
            clickCallback.onClick2();
        }
    }

    public ClickableTextSpan(ClickCallback clickCallback, Boolean bool, int i) {
        this.underlineDisabled = false;
        this.textColor = -1;
        this.clickCallback = clickCallback;
        // Unboxing throws NullPointerException if bool is null.
        this.underlineDisabled = bool.booleanValue();
        this.textColor = i;
    }

    @Override // android.text.style.ClickableSpan
    public void updateDrawState(TextPaint textPaint) {
        // The underline is on by default, since the one-argument constructor leaves
        // underlineDisabled false.
        textPaint.setUnderlineText(!this.underlineDisabled);
        int i = this.textColor;
        if (i == -1) {
            textPaint.setColor(Color.parseColor("#0099ff"));
        } else {
            textPaint.setColor(i);
        }
    }
}
