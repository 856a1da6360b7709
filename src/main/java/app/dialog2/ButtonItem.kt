package app.dialog2

import android.content.Context
import dialog2.DialogButtonContent

/**
 * One button of a multi-choice dialog (DialogSpec.MultiSpec). A High button has the dialogs'
 * default look; a Normal one the secondary look of a question dialog's negative button.
 */
class ButtonItem(private val data: ButtonItemData) {

    enum class Mode {
        Normal,
        High
    }

    fun interface ItemClickListener {
        fun onClick()
    }

    data class ButtonItemData(
        val title: Int,
        val mode: Mode,
        val listener: ItemClickListener?,
        val testId: String
    )

    fun toButton(context: Context): DialogButtonContent = when (data.mode) {
        Mode.High -> ButtonSpec(
            title = data.title,
            completion = { data.listener?.onClick() },
            testId = data.testId
        )
        Mode.Normal -> ButtonSpec(
            title = data.title,
            backgroundColor = DialogBuilder.DialogDefaults.buttonColor,
            titleColor = ButtonSpec.ButtonDefaults.primaryColor,
            completion = { data.listener?.onClick() },
            testId = data.testId
        )
    }.toButton(context)
}
