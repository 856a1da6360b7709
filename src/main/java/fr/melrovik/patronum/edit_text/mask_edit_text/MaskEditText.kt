/*
 * An EditText that formats typed input with a mask, taken from the mask XML attribute or set in
 * code, by attaching a MaskTextWatcher, and that gives back the text with the mask removed through
 * rawText.
 */
package fr.melrovik.patronum.edit_text.mask_edit_text

import fr.melrovik.patronum.R.styleable as CarDeclarationMapper
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.EditText
import masking.MaskTextWatcher

class MaskEditText : EditText {

    private var watcher: MaskTextWatcher? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.init(attrs)
    }

    private fun Context.init(attrs: AttributeSet?) {
        readAttributes(attrs)
    }

    private fun Context.readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val array = obtainStyledAttributes(attrs, CarDeclarationMapper.MaskEditText)

            mask = array.getString(CarDeclarationMapper.MaskEditText_mask)

            array.recycle()
        }
    }

    /**
     * A null or empty value detaches the watcher, so rawText then returns the text exactly as
     * shown.
     */
    var mask: String? = null
        set(value) {
            field = value
            when {
                value.isNullOrEmpty() -> {
                    removeTextChangedListener(watcher)
                    watcher = null
                }
                else -> field?.let {
                    // The previous watcher is removed first, so only one mask watcher edits the
                    // text at a time.
                    removeTextChangedListener(watcher)
                    watcher = MaskTextWatcher(this, it)
                    addTextChangedListener(watcher)
                }
            }
        }

    val rawText: String
        get() {
            val text = text
            return watcher?.let {
                it.unmask(text)
            } ?: text.toString()
        }


    override fun onRestoreInstanceState(state: Parcelable?) {
        // The incoming state is discarded and the superclass gets null, so saved text and
        // selection are not restored.
        super.onRestoreInstanceState(null)
    }



}
