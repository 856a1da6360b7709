/*
 * Turns each ErrorCase into a dialog spec and opens it through the inherited navigateTo, using the
 * caller's context and navigation controller. The public show method dispatches on the case to a
 * private helper. That helper resolves titles and messages from string resources and builds an
 * ErrorSpec, QuestionSpec or InfoSpec. Nothing is stored between calls, so the context and
 * controller must be passed every time.
 */
package app.di4

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

/**
 * ------------------------------------------------------------
 * Helper chịu trách nhiệm hiển thị các dialog lỗi / thông báo
 * thuộc về mặt UI (Navigation điều khiển qua NavigationController).
 * ------------------------------------------------------------
 */
class ErrorDialogs : NavigationHelper() {
    /**
     * Các trường hợp lỗi / thông báo có thể hiển thị.
     */
    sealed class ErrorCase {
        /**
         * Carries no data and shows the stock error title and message.
         */
        object DefaultErrorCase : ErrorCase()

        /**
         * Every field is optional, and a null title or message falls back to the same strings that
         * DefaultErrorCase uses.
         */
        data class GenericError(
            val title: String? = null,
            val message: String? = null,
            val completion: ButtonSpec.ButtonClickListener? = null,
        ) : ErrorCase()

        /**
         * Null listeners are passed unchanged into the question dialog's buttons.
         */
        data class AvailableUpdate(
            val positiveCompletion: ButtonSpec.ButtonClickListener? = null,
            val negativeCompletion: ButtonSpec.ButtonClickListener? = null,
        ) : ErrorCase()

        /**
         * Only the message is supplied; the title always comes from the alert title resource.
         */
        data class Confirm(
            val message: String,
        ) : ErrorCase()
    }

    // ---------------------
    // Private helpers
    // ---------------------

    private fun showGenericError(
        context: Context,
        title: String?,
        message: String?,
        completion: ButtonSpec.ButtonClickListener?,
        navigationController: NavigationController,
    ) {
        // For example, GenericError(title = null, message = "X") yields the an_error_occurred
        // title with the message X.
        val translatedTitle = title ?: context.getString(R.string.an_error_occurred)
        val translatedMessage = message ?: context.getString(R.string.error_message)

        navigateTo(
            context = context,
            type = DialogSpec.ErrorSpec(
                title = translatedTitle,
                message = translatedMessage,
                completion = completion,
            ),
            navigationController = navigationController,
        )
    }

    private fun showUpdateAvailable(
        context: Context,
        positiveCompletion: ButtonSpec.ButtonClickListener?,
        negativeCompletion: ButtonSpec.ButtonClickListener?,
        navigationController: NavigationController,
    ) {
        val translatedTitle = context.getString(R.string.update_title)
        val translatedMessage = context.getString(R.string.update_description)

        // The button titles go in as resource ids, while the title and message are resolved to
        // strings here.
        navigateTo(
            context = context,
            type = DialogSpec.QuestionSpec(
                title = translatedTitle,
                message = translatedMessage,
                positiveButtonTitle = R.string.update_btn_yes,
                negativeButtonTitle = R.string.update_btn_later,
                positiveButtonCompletion = positiveCompletion,
                negativeButtonCompletion = negativeCompletion,
            ),
            navigationController = navigationController,
        )
    }

    private fun showDefaultError(
        context: Context,
        navigationController: NavigationController,
    ) {
        // Gives the same dialog as showGenericError with both texts null and no completion
        // listener.
        navigateTo(
            context = context,
            type = DialogSpec.ErrorSpec(
                title = context.getString(R.string.an_error_occurred),
                message = context.getString(R.string.error_message),
            ),
            navigationController = navigationController,
        )
    }

    private fun showConfirm(
        context: Context,
        message: String,
        navigationController: NavigationController,
    ) {
        val translatedTitle = context.getString(R.string.alert_title)

        navigateTo(
            context = context,
            type = DialogSpec.InfoSpec(title = translatedTitle, message = message, null),
            navigationController = navigationController,
        )
    }

    // ---------------------
    // Public API
    // ---------------------

    fun show(
        context: Context,
        case: ErrorCase,
        navigationController: NavigationController,
    ) {
        // The when covers every ErrorCase subclass, so a new subclass needs its own branch here
        // before this compiles.
        when (case) {
            is ErrorCase.DefaultErrorCase -> {
                showDefaultError(
                    context = context,
                    navigationController = navigationController,
                )
            }

            is ErrorCase.GenericError -> {
                showGenericError(
                    context = context,
                    title = case.title,
                    message = case.message,
                    completion = case.completion,
                    navigationController = navigationController,
                )
            }

            is ErrorCase.AvailableUpdate -> showUpdateAvailable(
                context = context,
                positiveCompletion = case.positiveCompletion,
                negativeCompletion = case.negativeCompletion,
                navigationController = navigationController,
            )

            is ErrorCase.Confirm -> showConfirm(
                context = context,
                message = case.message,
                navigationController = navigationController,
            )
        }
    }
}
