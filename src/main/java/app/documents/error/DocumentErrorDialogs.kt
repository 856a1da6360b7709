/*
 * Shows an error dialog for a failed document action. showError takes one of three DocumentError
 * cases and sends it to a private builder. Each builder loads the shared title and a case-specific
 * message from resources, wraps them in a DialogSpec.ErrorSpec with a null third argument and the
 * case's completion listener, and passes that spec to the inherited navigateTo with the given
 * controller. Nothing is stored between calls, so calls can come in any order.
 */
package app.documents.error

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class DocumentErrorDialogs : NavigationHelper() {

    /**
     * Each case carries only an optional completion listener, null by default. It is forwarded
     * unchanged to the dialog spec, so a null listener reaches ErrorSpec as null.
     */
    sealed class DocumentError {
        data class GenericError(val completion: ButtonSpec.ButtonClickListener? = null) : DocumentError()

        data class DocumentNotFoundOffline(val completion: ButtonSpec.ButtonClickListener? = null) : DocumentError()

        data class DownloadFailed(val completion: ButtonSpec.ButtonClickListener? = null) : DocumentError()
    }

    fun showError(
        context: Context,
        case: DocumentError,
        navigationController: NavigationController,
    ) {
        // Cases are told apart by type alone, and the only data taken from a case is its
        // completion.
        when (case) {
            is DocumentError.GenericError -> showGenericError(context, navigationController, case.completion)
            is DocumentError.DownloadFailed -> showDownloadFailed(context, navigationController, case.completion)
            is DocumentError.DocumentNotFoundOffline -> showDocumentNotFoundOffline(
                context,
                navigationController,
                case.completion,
            )
        }
    }

    /**
     * The three builders differ only in the message resource. The title and the spec layout are
     * the same in each.
     */
    private fun showGenericError(context: Context, navigationController: NavigationController, completion: ButtonSpec.ButtonClickListener?) {
        val title = context.getString(R.string.document_error_title)
        val message = context.getString(R.string.document_error_generic_message)

        navigateTo(
            context,
            DialogSpec.ErrorSpec(
                title,
                message,
                null,
                completion,
            ),
            navigationController,
        )
    }

    private fun showDownloadFailed(context: Context, navigationController: NavigationController, completion: ButtonSpec.ButtonClickListener?) {
        val title = context.getString(R.string.document_error_title)
        val message = context.getString(R.string.document_error_download_failed_message)

        navigateTo(
            context,
            DialogSpec.ErrorSpec(
                title,
                message,
                null,
                completion,
            ),
            navigationController,
        )
    }

    private fun showDocumentNotFoundOffline(
        context: Context,
        navigationController: NavigationController,
        completion: ButtonSpec.ButtonClickListener?,
    ) {
        val title = context.getString(R.string.document_error_title)
        // This message is what tells a document missing while offline apart from the generic and
        // download failures, since all three share the title.
        val message = context.getString(R.string.document_error_not_found_offline_message)

        navigateTo(
            context,
            DialogSpec.ErrorSpec(
                title,
                message,
                null,
                completion,
            ),
            navigationController,
        )
    }
}
