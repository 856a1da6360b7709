/*
 * Maps a Result case to a dialog: showResult matches the case and, for Error, shows a generic
 * error dialog with a fixed title and message, passing on the case's optional completion listener.
 */
package app.errors2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper

class ErrorDialogHelper : NavigationHelper() {

    sealed class Result {
        /**
         * The completion defaults to null, so Error() hands a null listener to the dialog.
         */
        data class Error(val completion: ButtonSpec.ButtonClickListener? = null) : Result()
    }

    private fun showErrorDialog(
            context: Context, fragmentManager: FragmentManager, completion: ButtonSpec.ButtonClickListener?
    ) {
        val title = context.getString(R.string.v2_global_error_title)
        val message = context.getString(R.string.v2_global_error_message)
        showFragment(
                context,
                DialogSpec.ErrorSpec(title, message, null, completion),
                fragmentManager
        )
    }

    fun showResult(context: Context, case: Result, fragmentManager: FragmentManager) {
        // Error is the only case declared here.
        when(case) {
            is Result.Error -> showErrorDialog(context, fragmentManager, case.completion)
        }
    }
}
