/*
 * Holds a button's title, colours, click listener and test id and turns them into a
 * DialogButtonContent, adding a fixed size, height, disabled colours and font resource.
 */
package app.dialog2

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import dialog2.DialogButtonContent

/**
 * Factory class that creates dialog buttons with a consistent visual style.
 */
class ButtonSpec (
    private val title: Int,
    private val backgroundColor: Int = ButtonDefaults.backgroundColor,
    private val titleColor: Int = ButtonDefaults.primaryColor,
    private val completion: ButtonClickListener? = null,
    private val testId: String
) {

    /**
     * As a single-method interface, it lets callers pass a lambda.
     */
    fun interface ButtonClickListener {
        fun onClick()
    }

    /**
     * The font resource is resolved on each call, and the bold default typeface is used if it
     * cannot be loaded; with no listener, a click does nothing.
     */
    fun toButton(context: Context): DialogButtonContent = DialogButtonContent(
        title = title,
        titleColor = titleColor,
        disableTitleColor = ButtonDefaults.titleColor,
        size = 15f,
        font = ResourcesCompat.getFont(context, ButtonDefaults.font) ?: Typeface.DEFAULT_BOLD,
        color = backgroundColor,
        disableColor = ButtonDefaults.textColor,
        completion = { completion?.onClick() },
        height = 50f,
        testId = testId
    )

    object ButtonDefaults {
        val primaryColor = 2131099814
        val textColor = 2131099820
        val titleColor = 2131099818
        val backgroundColor = 2131100500
        val font = 2131296259
    }
}
