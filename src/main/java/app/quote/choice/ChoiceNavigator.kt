/*
 * Turns a navigation case into a dialog and shows it through the inherited navigateTo. The caller
 * picks one NavigationCase, and navigate dispatches it to a private builder that creates the
 * matching DialogSpec. The options are a three-button quit prompt, a generic error, or a save
 * confirmation with a check icon. Results go back only through the completion carried by the case,
 * which may be null.
 */
package app.quote.choice

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.dialog2.ButtonItem
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.helpers.setAccessibilityLabel
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class ChoiceNavigator : NavigationHelper() {

    /**
     * There is one case per dialog. Error's completion defaults to null, while the other cases
     * must pass one explicitly, even when it is null.
     */
    sealed class NavigationCase {
        data class Error(val completion: ButtonSpec.ButtonClickListener? = null) : NavigationCase()
        data class SaveQuoteSuccess(val quoteNumber: String?, val completion: ButtonSpec.ButtonClickListener?) : NavigationCase()
        data class CloseNavigation(val completion: ChoiceCallback?) : NavigationCase()
    }

    /**
     * Builds the quit prompt with its buttons in the order chat, save, quit, and only quit uses
     * the High mode. Each button forwards to the matching ChoiceCallback method, so with a null
     * callback all three taps do nothing on this side. The last argument of each item is a fixed
     * string id such as quit_button.
     */
    private fun showElteVio(
        context: Context,
        navigationController: NavigationController,
        completion: ChoiceCallback?,
    ) {
        val dialogSpec =
            DialogSpec.MultiSpec(
                context.getString(R.string.PS_Quote_Quit_Title),
                listOf(
                    ButtonItem.ButtonItemData(
                        R.string.PS_Quote_Quit_DiscussLater,
                        ButtonItem.Mode.Normal,
                        object : ButtonItem.ItemClickListener {
                            override fun onClick() {
                                completion?.onChat()
                            }
                        },
                        "chat_button",
                    ),
                    ButtonItem.ButtonItemData(
                        R.string.PS_Quote_Quit_Save,
                        ButtonItem.Mode.Normal,
                        object : ButtonItem.ItemClickListener {
                            override fun onClick() {
                                completion?.onSave()
                            }
                        },
                        "save_button",
                    ),
                    ButtonItem.ButtonItemData(
                        R.string.PS_Quote_Quit_LeaveGo,
                        ButtonItem.Mode.High,
                        object : ButtonItem.ItemClickListener {
                            override fun onClick() {
                                completion?.onQuit()
                            }
                        },
                        "quit_button",
                    ),
                ),
            )
        navigateTo(context, dialogSpec, navigationController)
    }

    private fun showErrorDialog(
        context: Context,
        navigationController: NavigationController,
        completion: ButtonSpec.ButtonClickListener?,
    ) {
        // Uses the generic error title and message, passes null as the third value, and hands the
        // completion to the spec.
        val dialogSpec =
            DialogSpec.ErrorSpec(
                context.getString(R.string.ERROR),
                context.getString(R.string.ERROR_MESSAGE),
                null,
                completion,
            )
        navigateTo(context, dialogSpec, navigationController)
    }

    private fun showSaveQuoteSuccess(
        context: Context,
        navigationController: NavigationController,
        quoteNumber: String?,
        completion: ButtonSpec.ButtonClickListener?,
    ) {
        // Créer l'ImageView pour le check
        val image =
            ImageView(context).apply {
                // The icon is 150dp each way, converted to pixels because LayoutParams takes pixel
                // sizes.
                layoutParams = ViewGroup.LayoutParams(150f.dpToPx(), 150f.dpToPx())
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(R.drawable.ic_baseline_check_circle_24)
            }

        // Container avec ImageView centrée
        val container =
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Centers the icon horizontally in a full-width container whose height wraps the
                // icon.
                gravity = Gravity.CENTER
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                addView(image)

                // The label is built by string template, so quote number 123 gives quote_123 and a
                // null quoteNumber yields quote_null.
                setAccessibilityLabel("quote_$quoteNumber")
            }

        val dialogSpec =
            DialogSpec.InfoCustomViewSpec(
                title = context.getString(R.string.PS_VU_META_Confirmation_Header),
                message = context.getString(R.string.PS_VU_META_Confirmation_Body),
                view = container,
                positiveButtonTitle = R.string.ASTERISK,
                completion = completion,
            )

        // The custom view is created on each call, so every dialog gets its own check icon
        // container.
        navigateTo(context, dialogSpec, navigationController)
    }

    fun navigate(
        context: Context,
        case: NavigationCase,
        navigationController: NavigationController,
    ) {
        // Each branch unpacks the case's fields and passes them, with the same context and
        // controller, to its builder. Nothing is returned.
        when (case) {
            is NavigationCase.CloseNavigation ->
                showElteVio(
                    context,
                    navigationController,
                    case.completion,
                )
            is NavigationCase.SaveQuoteSuccess ->
                showSaveQuoteSuccess(
                    context,
                    navigationController,
                    case.quoteNumber,
                    case.completion,
                )
            is NavigationCase.Error ->
                showErrorDialog(
                    context,
                    navigationController,
                    case.completion,
                )
        }
    }
}
