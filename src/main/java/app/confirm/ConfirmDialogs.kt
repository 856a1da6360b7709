package app.confirm

import android.content.Context
import androidx.annotation.StringRes
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.helpers.formatDateMedium
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import java.util.Date
import navigation3.NavigationController

/**
 * The upload documents screen's dialogs: the question asked before going on with documents still
 * missing, and the error of a failed upload.
 */
class ConfirmDialogs : NavigationHelper() {

    sealed class ConfirmCase {
        /**
         * [message] is the warning's string resource, shown with [limitDate], the date the
         * missing documents are due; continuing calls [completion].
         */
        data class ConfirmNextCase(
            val completion: ButtonSpec.ButtonClickListener?,
            val limitDate: Date,
            @StringRes val message: Int,
        ) : ConfirmCase()

        data class ErrorCase(
            val message: String,
            val completion: ButtonSpec.ButtonClickListener? = null,
        ) : ConfirmCase()
    }

    fun show(context: Context, case: ConfirmCase, navigationController: NavigationController) {
        val spec = when (case) {
            is ConfirmCase.ConfirmNextCase -> DialogSpec.QuestionSpec(
                title = context.getString(R.string.upload_missing_warning_title),
                message = context.getString(case.message, case.limitDate.formatDateMedium()),
                positiveButtonTitle = R.string.continue_string,
                negativeButtonTitle = R.string.cancel_btn,
                positiveButtonCompletion = case.completion,
            )

            is ConfirmCase.ErrorCase -> DialogSpec.ErrorSpec(
                title = context.getString(R.string.answer_dialog_error_title),
                message = case.message,
                completion = case.completion,
            )
        }
        navigateTo(context, spec, navigationController)
    }
}
