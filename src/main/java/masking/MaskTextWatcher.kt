package masking

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats what is typed in [editText] after [mask]: each `#` of the mask takes the next typed
 * character, any other mask character is written as it stands. [unmask] gives back the typed
 * characters alone.
 */
class MaskTextWatcher(private val editText: EditText, private val mask: String) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val raw = unmask(s)
        val formatted = StringBuilder()
        var i = 0
        for (m in mask) {
            if (i >= raw.length) break
            if (m == PLACEHOLDER) {
                formatted.append(raw[i++])
            } else {
                formatted.append(m)
            }
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    fun unmask(text: CharSequence?): String {
        if (text == null) return ""
        val literals = mask.filter { it != PLACEHOLDER }.toSet()
        return text.filter { it !in literals }.toString()
    }

    private companion object {
        const val PLACEHOLDER = '#'
    }
}
