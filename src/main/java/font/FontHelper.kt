package font

import android.graphics.Typeface
import android.widget.TextView

/**
 * The app's text fonts: the "mipro" family in its regular and medium weights, applied on top of a
 * text view's typeface while keeping its style (bold, italic).
 */
object FontHelper {
    private const val REGULAR = "mipro-regular"
    private const val MEDIUM = "mipro-medium"

    /** Emphasized texts (titles, the current step) take the medium weight. */
    fun applyFont(view: TextView) {
        TextViewFont.applyMediumFont(view)
    }

    object TextViewFont {
        fun applyMediumFont(view: TextView) {
            apply(view, MEDIUM)
        }

        fun applyRegularFont(view: TextView) {
            apply(view, REGULAR)
        }

        private fun apply(view: TextView, family: String) {
            view.typeface = Typeface.create(family, view.typeface?.style ?: Typeface.NORMAL)
        }
    }
}
