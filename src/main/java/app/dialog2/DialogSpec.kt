/*
 * Turns immutable dialog descriptions into ready-to-show PopupFragment instances. A caller picks
 * one of the nested data classes, fills in texts, resource ids, listeners and an optional style,
 * then calls build with a Context, which dispatches on the concrete subtype to one private helper.
 * Most helpers create a DialogBuilder, convert each ButtonSpec to a button with the same context,
 * add the buttons in display order and build. The multi, page and guaranty variants hand off to
 * DialogBuilder2, BottomSheetBuilder and DialogSpec2 instead. Each build call creates a fresh
 * builder, so no state is shared between dialogs.
 */
package app.dialog2

import android.content.Context
import android.view.View
import app.dialog10.PopupFragment
import app.dialog9.ButtonEmphasis
import app.page.DialogFactory
import fr.melrovik.app.R

/**
 * Because the class is sealed, the when in build must cover every subclass; adding a subclass
 * without a matching branch stops compilation.
 */
sealed class DialogSpec {
    /**
     * Single-button dialog; buttonTitle is a string resource id that defaults to
     * common_yes_request.
     */
    data class InfoSpec(
        val title: String,
        val message: String,
        val dialogStyle: PopupFragment.DialogStyle? = null,
        val completion: ButtonSpec.ButtonClickListener? = null,
        val buttonTitle: Int = R.string.common_yes_request,
    ) : DialogSpec()

    /**
     * One-button dialog that also shows a caller-supplied View; a null positiveButtonTitle falls
     * back to common_yes_request in buildCustomViewDialog.
     */
    data class InfoCustomViewSpec(
        val title: String,
        val message: String,
        val view: View,
        val positiveButtonTitle: Int? = null,
        val dialogStyle: PopupFragment.DialogStyle? = null,
        val completion: ButtonSpec.ButtonClickListener? = null,
    ) : DialogSpec()

    /**
     * Has no button title field, so buildBasicDialog uses its own default title for the single
     * button.
     */
    data class ErrorSpec(
        val title: String,
        val message: String,
        val dialogStyle: PopupFragment.DialogStyle? = null,
        val completion: ButtonSpec.ButtonClickListener? = null,
    ) : DialogSpec()

    /**
     * A null title is replaced in buildQuestionDialog: the negative button gets common_not_now and
     * the positive button gets common_yes_request.
     */
    data class QuestionSpec(
        val title: String,
        val message: String,
        val emphasis: ButtonEmphasis = ButtonEmphasis.None,
        val positiveButtonTitle: Int? = null,
        val negativeButtonTitle: Int? = null,
        val positiveButtonCompletion: ButtonSpec.ButtonClickListener? = null,
        val negativeButtonCompletion: ButtonSpec.ButtonClickListener? = null,
        val dialogStyle: PopupFragment.DialogStyle? = null,
    ) : DialogSpec()

    /**
     * Unlike QuestionSpec, every field is required and both button titles are non-null, so
     * buildWarningDialog needs no fallbacks.
     */
    data class Warning(
        val title: String,
        val message: String,
        val emphasis: ButtonEmphasis,
        val positiveButtonTitle: Int,
        val neutralButtonTitle: Int,
        val positiveButtonCompletion: ButtonSpec.ButtonClickListener?,
        val neutralButtonCompletion: ButtonSpec.ButtonClickListener?,
        val dialogStyle: PopupFragment.DialogStyle?,
    ) : DialogSpec()

    /**
     * A null negativeButtonTitle makes buildEmphasisDialog show only the positive button, and
     * negativeButtonCompletion is then never attached.
     */
    data class CustomView(
        val title: String,
        val message: String,
        val view: View,
        val emphasis: ButtonEmphasis,
        val positiveButtonTitle: Int?,
        val negativeButtonTitle: Int?,
        val positiveButtonCompletion: ButtonSpec.ButtonClickListener?,
        val negativeButtonCompletion: ButtonSpec.ButtonClickListener?,
        val dialogStyle: PopupFragment.DialogStyle?,
    ) : DialogSpec()

    /**
     * Each ButtonItemData becomes one button, in list order; there is no message field.
     */
    data class MultiSpec(
        val title: String,
        val buttons: List<ButtonItem.ButtonItemData>,
        val dialogStyle: PopupFragment.DialogStyle? = null,
    ) : DialogSpec()

    /**
     * The only variant without a title or message; its build path does not use the Context.
     */
    data class PageSpec(
        val viewType: DialogFactory.PageViewType,
        val dialogStyle: PopupFragment.DialogStyle? = null,
        val listener: PopupFragment.DismissListener? = null,
    ) : DialogSpec()

    /**
     * The title, subtitle and content type are passed unchanged to DialogSpec2.
     */
    data class GuarantySpec(
        val title: String,
        val subtitle: String,
        val type: DialogSpec2.DialogContent,
        val dialogStyle: PopupFragment.DialogStyle? = null,
    ) : DialogSpec()

    /**
     * Each branch copies the subtype's properties into the matching helper, so the helper
     * signatures decide which fields reach the dialog.
     */
    fun build(context: Context): PopupFragment {
        return when (this) {
            is InfoSpec ->
                buildBasicDialog(
                    context,
                    title,
                    message,
                    isError = false,
                    dialogStyle,
                    completion,
                    buttonTitle,
                )
            is ErrorSpec -> buildBasicDialog(context, title, message, isError = true, dialogStyle, completion)
            is QuestionSpec ->
                buildQuestionDialog(
                    context,
                    title,
                    message,
                    emphasis,
                    positiveButtonTitle,
                    negativeButtonTitle,
                    positiveButtonCompletion,
                    negativeButtonCompletion,
                    dialogStyle,
                )
            is CustomView ->
                buildEmphasisDialog(
                    context,
                    title,
                    message,
                    view,
                    emphasis,
                    positiveButtonTitle,
                    negativeButtonTitle,
                    positiveButtonCompletion,
                    negativeButtonCompletion,
                    dialogStyle,
                )
            is Warning ->
                buildWarningDialog(
                    context,
                    title,
                    message,
                    emphasis,
                    positiveButtonTitle,
                    neutralButtonTitle,
                    positiveButtonCompletion,
                    neutralButtonCompletion,
                    dialogStyle,
                )
            is InfoCustomViewSpec ->
                buildCustomViewDialog(
                    context,
                    title,
                    message,
                    view,
                    positiveButtonTitle,
                    dialogStyle,
                    completion,
                )
            is MultiSpec -> buildMultiDialog(context, title, buttons, dialogStyle)
            is PageSpec -> buildPageDialog(viewType, dialogStyle, listener)
            is GuarantySpec -> buildGuaranty(context, title, subtitle, type, dialogStyle)
        }
    }

    /**
     * Shared by InfoSpec and ErrorSpec; isError goes both to the builder and to the choice of
     * button color.
     */
    private fun buildBasicDialog(
        context: Context,
        title: String,
        message: String,
        isError: Boolean,
        dialogStyle: PopupFragment.DialogStyle? = null,
        completion: ButtonSpec.ButtonClickListener? = null,
        buttonTitle: Int = R.string.common_yes_request,
    ): PopupFragment {
        val builder = DialogBuilder(title, message, isError, dialogStyle = dialogStyle)
        builder.addButton(
            ButtonSpec(
                title = buttonTitle,
                backgroundColor = if (isError) {
                    // For example, ErrorSpec passes isError = true and gets the buttonColor
                    // background; InfoSpec passes false and gets backgroundColor.
                    DialogBuilder.DialogDefaults.buttonColor
                } else {
                    DialogBuilder.DialogDefaults.backgroundColor
                },
                completion = completion,
                testId = "button",
            ).toButton(context),
        )
        // The button is added before build, so the built fragment already contains it.
        return builder.build(context)
    }

    /**
     * Builds a two-button confirmation dialog whose builder also receives the emphasis.
     */
    private fun buildQuestionDialog(
        context: Context,
        title: String,
        message: String,
        emphasis: ButtonEmphasis,
        positiveButtonTitle: Int?,
        negativeButtonTitle: Int?,
        positiveButtonCompletion: ButtonSpec.ButtonClickListener?,
        negativeButtonCompletion: ButtonSpec.ButtonClickListener?,
        dialogStyle: PopupFragment.DialogStyle?,
    ): PopupFragment {
        val builder = DialogBuilder(
            title = title,
            message = message,
            isError = false,
            emphasis = emphasis,
            dialogStyle = dialogStyle,
        )
        // The negative button comes first and the positive second; the testId values tell them
        // apart in UI tests.
        val buttons = listOf(
            ButtonSpec(
                title = negativeButtonTitle ?: R.string.common_not_now,
                backgroundColor = DialogBuilder.DialogDefaults.buttonColor,
                titleColor = ButtonSpec.ButtonDefaults.primaryColor,
                completion = negativeButtonCompletion,
                testId = "negative_button",
            ).toButton(context),
            ButtonSpec(
                title = positiveButtonTitle ?: R.string.common_yes_request,
                completion = positiveButtonCompletion,
                testId = "positive_button",
            ).toButton(context),
        )
        // The buttons are added in list order, so changing that order changes their order on
        // screen.
        builder.addButtons(buttons)
        return builder.build(context)
    }

    /**
     * Same layout as the question dialog, but the second choice is a neutral action with fixed
     * colors.
     */
    private fun buildWarningDialog(
        context: Context,
        title: String,
        message: String,
        emphasis: ButtonEmphasis,
        positiveButtonTitle: Int,
        neutralButtonTitle: Int,
        positiveButtonCompletion: ButtonSpec.ButtonClickListener?,
        neutralButtonCompletion: ButtonSpec.ButtonClickListener?,
        dialogStyle: PopupFragment.DialogStyle?,
    ): PopupFragment {
        val builder = DialogBuilder(
            title = title,
            message = message,
            isError = false,
            emphasis = emphasis,
            dialogStyle = dialogStyle,
        )
        // The neutral button uses an accent_green background with a white100 title and sits before
        // the positive button.
        val buttons = listOf(
            ButtonSpec(
                title = neutralButtonTitle,
                backgroundColor = R.color.accent_green,
                titleColor = R.color.white100,
                completion = neutralButtonCompletion,
                testId = "neutral_button",
            ).toButton(context),
            ButtonSpec(
                title = positiveButtonTitle,
                completion = positiveButtonCompletion,
                testId = "positive_button",
            ).toButton(context),
        )
        builder.addButtons(buttons)
        // Like the other helpers, the builder is used once and then dropped.
        return builder.build(context)
    }

    /**
     * Question-style dialog that also embeds the caller's View and may leave out the negative
     * button.
     */
    private fun buildEmphasisDialog(
        context: Context,
        title: String,
        message: String,
        view: View,
        emphasis: ButtonEmphasis,
        positiveButtonTitle: Int?,
        negativeButtonTitle: Int?,
        positiveButtonCompletion: ButtonSpec.ButtonClickListener?,
        negativeButtonCompletion: ButtonSpec.ButtonClickListener?,
        dialogStyle: PopupFragment.DialogStyle?,
    ): PopupFragment {
        val builder = DialogBuilder(
            title = title,
            message = message,
            isError = false,
            emphasis = emphasis,
            dialogStyle = dialogStyle,
        ).apply {
            // The custom view is attached inside apply, before any button is added.
            attachToView(view)
        }
        // The positive button is always created; only its title changes when positiveButtonTitle
        // is null.
        val button = ButtonSpec(
            title = positiveButtonTitle ?: 2131953158,
            completion = positiveButtonCompletion,
            testId = "positive_button",
        ).toButton(context)
        // For example, CustomView(negativeButtonTitle = null, ...) gives a one-element list with
        // just the positive button.
        val buttons = if (negativeButtonTitle == null) {
            listOf(button)
        } else {
            val negativeButton = ButtonSpec(
                title = negativeButtonTitle,
                backgroundColor = DialogBuilder.DialogDefaults.buttonColor,
                titleColor = ButtonSpec.ButtonDefaults.primaryColor,
                completion = negativeButtonCompletion,
                testId = "negative_button",
            ).toButton(context)
            // Negative before positive, the same order as in buildQuestionDialog.
            listOf(negativeButton, button)
        }
        builder.addButtons(buttons)
        return builder.build(context)
    }

    /**
     * Helper for InfoCustomViewSpec: one button below the attached view.
     */
    private fun buildCustomViewDialog(
        context: Context,
        title: String,
        message: String,
        view: View,
        positiveButtonTitle: Int?,
        dialogStyle: PopupFragment.DialogStyle?,
        completion: ButtonSpec.ButtonClickListener?,
    ): PopupFragment {
        val builder = DialogBuilder(
            title = title,
            message = message,
            isError = false,
            dialogStyle = dialogStyle,
        ).apply {
            // The view is attached in apply, as in buildEmphasisDialog, before the button is
            // added.
            attachToView(view)
        }
        // Uses the same backgroundColor as the non-error basic dialog, so it looks like an info
        // button.
        val button = ButtonSpec(
            title = positiveButtonTitle ?: R.string.common_yes_request,
            backgroundColor = DialogBuilder.DialogDefaults.backgroundColor,
            completion = completion,
            testId = "button",
        ).toButton(context)
        builder.addButton(button)
        return builder.build(context)
    }

    /**
     * Builds a list-of-actions dialog through DialogBuilder2, which takes only a title and a
     * style.
     */
    private fun buildMultiDialog(
        context: Context,
        title: String,
        buttons: List<ButtonItem.ButtonItemData>,
        dialogStyle: PopupFragment.DialogStyle?,
    ): PopupFragment {
        val builder = DialogBuilder2(
            title = title,
            dialogStyle = dialogStyle,
        )
        // Each ButtonItemData is wrapped in a ButtonItem and converted with the caller's context,
        // keeping list order.
        builder.addButtons(buttons.map { ButtonItem(it).toButton(context) })
        return builder.build(context)
    }

    /**
     * Takes no Context, because BottomSheetBuilder.build is called without one.
     */
    private fun buildPageDialog(
        viewType: DialogFactory.PageViewType,
        dialogStyle: PopupFragment.DialogStyle?,
        listener: PopupFragment.DismissListener?,
    ): PopupFragment {
        // The page type, style and dismiss listener go to the builder positionally, in this order.
        val builder = BottomSheetBuilder(
            viewType,
            dialogStyle,
            listener,
        )
        return builder.build()
    }

    /**
     * Delegates the whole dialog to DialogSpec2 instead of building one here.
     */
    private fun buildGuaranty(
        context: Context,
        title: String,
        subtitle: String,
        type: DialogSpec2.DialogContent,
        dialogStyle: PopupFragment.DialogStyle?,
    ): PopupFragment {
        // The four values are passed in the same order as in GuarantySpec, and the Context is
        // supplied only at build time.
        val builder = DialogSpec2(title, subtitle, type, dialogStyle)
        return builder.build(context)
    }
}
