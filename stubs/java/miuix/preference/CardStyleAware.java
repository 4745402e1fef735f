/*
 * Stand-in for miuix's card-style interface (outside code): a preference row that can be drawn as
 * a card and insets its background inside the card's margins.
 */
package miuix.preference;

import androidx.preference.PreferenceViewHolder;

public interface CardStyleAware {
    boolean isCardStyle();

    void applyBackgroundInset(PreferenceViewHolder holder, int inset);
}
