/*
 * Copies the text field's string and colour attributes from its XML tag onto the view in one pass.
 */
package attrs

import android.util.AttributeSet
import fr.melrovik.patronum.R
import fr.melrovik.patronum.edit_text.PatronumEditText

/**
 * Sets the text field from the PatronumEditText attributes of its XML tag; what the tag leaves out
 * keeps the field's default.
 */
object AttributeReader {
    fun read(view: PatronumEditText, attrs: AttributeSet?) {
        // A view built in code has no attribute set and keeps every default.
        if (attrs == null) return
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.PatronumEditText)
        try {
            // A string the tag leaves out reads as null and is skipped, so an absent title doesn't
            // blank the field's current one.
            a.getString(R.styleable.PatronumEditText_fieldTitle)?.let { view.fieldTitle = it }
            a.getString(R.styleable.PatronumEditText_android_hint)?.let { view.hint = it }
            a.getString(R.styleable.PatronumEditText_errorLabel)?.let { view.errorLabel = it }
            a.getString(R.styleable.PatronumEditText_mask)?.let { view.mask = it }
            // Colours can't read as null, so hasValue guards them, and the 0 fallback is never
            // used.
            if (a.hasValue(R.styleable.PatronumEditText_textFieldBackgroundColor))
                view.textFieldBackgroundColor = a.getColor(R.styleable.PatronumEditText_textFieldBackgroundColor, 0)
            if (a.hasValue(R.styleable.PatronumEditText_tintColor))
                view.tintColor = a.getColor(R.styleable.PatronumEditText_tintColor, 0)
        } finally {
            a.recycle()
        }
    }
}
