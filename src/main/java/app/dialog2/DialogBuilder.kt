package app.dialog2

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.dialog10.PopupFragment
import app.dialog9.ButtonEmphasis
import app.dialog9.DialogConfigurator
import app.dialog9.DialogControllerContent
import app.dialog9.DialogBuilder as ControllerDialogBuilder
import app.markdown2.MarkdownBuilder
import dialog2.DialogButtonContent

/**
 * Builder class
 *
 * Builds a popup dialog with a title, a markdown message and buttons.
 */
class DialogBuilder(
    private val title: String,
    private val message: String,
    private var isError: Boolean = false,
    private var emphasis: ButtonEmphasis = ButtonEmphasis.None,
    private var dialogStyle: PopupFragment.DialogStyle? = null
) {

    /*
     * Attachment point.
     * Only one can be set at a time.
     */
    private var anchorView: View? = null
    private var anchorFragment: Fragment? = null

    private val buttons = mutableListOf<DialogButtonContent>()

    /*
     * Attach to View (from Activity context).
     */
    fun attachToView(view: View) {
        anchorView = view
        // Clearing the fragment anchor keeps the two attachment points mutually exclusive.
        anchorFragment = null
    }

    /**
     * Add a button
     */
    fun addButton(button: DialogButtonContent) {
        buttons.add(button)
    }

    /**
     * Add multiple buttons at once
     */
    fun addButtons(buttons: List<DialogButtonContent>) {
        this.buttons.addAll(buttons)
    }

    /**
     * Build dialog fragment
     *
     * Process:
     * 1. Build DialogControllerContent with specs
     * 2. Pass to DialogBuilder
     * 3. Configure builder based on attachment point
     * 4. Return built dialog
     *
     * Default behavior:
     * - If no buttons added: adds default button
     * - If anchorView set: attaches to view
     * - If anchorFragment set: attaches to fragment
     *
     */
    fun build(context: Context): PopupFragment {
        // Convert markdown content to spannable
        val markdown = MarkdownBuilder(context, message).build()

        //Title style configuration
        val titleStyle = createTitleStyle(context = context)

        // Position and animation are fixed for every dialog; only the style can be supplied by the
        // caller.
        val alignment = DialogDefaults.position
        val animation = DialogDefaults.animation
        val resolvedStyle = dialogStyle ?: DialogDefaults.defaultStyle

        // Build controller with content
        val controller = DialogControllerContent(
            title = title,
            message = markdown,  // Use parsed markdown
            isError = isError,
            config = titleStyle,
            position = alignment,
            animation = animation,
            dialogStyle = resolvedStyle
        )

        val builder = ControllerDialogBuilder(controller)

        // The default button is not stored, so every build on a builder with no added buttons gets
        // a fresh single default, and the dialog never has zero buttons.
        val buttonsToAdd = if (buttons.isEmpty()) {
            listOf(createDefaultButton(context))
        } else {
            buttons
        }

        // Add buttons with emphasis handling
        builder.addButtons(
            buttons = buttonsToAdd,
            emphasis = this.emphasis
        )

        // Attach to view or fragment (mutually exclusive)
        when {
            // The view is checked first. With neither anchor set, no attach call is made.
            anchorView != null -> builder.attachView(anchorView!!)
            anchorFragment != null -> builder.attachFragment(anchorFragment!!)
        }

        return builder.build()
    }

    /*
     * Create default title style using DialogDefaults.
     */
    private fun createTitleStyle(context: Context): DialogConfigurator {
        // When getFont yields null, the platform bold or default typeface is used instead.
        return DialogConfigurator(
            titleFont = ResourcesCompat.getFont(context, DialogDefaults.titleFont) ?: Typeface.DEFAULT_BOLD,
            titleSize = 20f,
            titleColor = DialogDefaults.primaryColor,
            messageFont = ResourcesCompat.getFont(context, DialogDefaults.messageFont) ?: Typeface.DEFAULT,
            messageSize = 14f,
            messageColor = DialogDefaults.secondaryColor,
            buttonsHeight = 50f
        )
    }

    //Create default button
    private fun createDefaultButton(context: Context): DialogButtonContent {
        // Error dialogs use buttonColor. All others use backgroundColor, which holds the same
        // value as ButtonSpec.ButtonDefaults.backgroundColor.
        val color = if (isError) DialogDefaults.buttonColor else DialogDefaults.backgroundColor
        return ButtonSpec(
            title = DialogDefaults.titleAppearance,
            backgroundColor = color,
            testId = "button"
        ).toButton(context)
    }

    /*
     * Default values for DialogControllerContent
     */
    object DialogDefaults {
        // Position & Animation
        val position = PopupFragment.Alignment.Bottom
        val animation = PopupFragment.Animation.SlideUp

        /**
         * Holds the same values as the default styles in DialogSpec2 and BottomSheetBuilder; it is
         * used only when the constructor gets a null dialogStyle.
         */
        val defaultStyle = PopupFragment.DialogStyle(0, 2132017483)

        // Title style
        val titleFont = 2131296258
        val titleAppearance = 2131953094
        val primaryColor = 2131099815
        val secondaryColor = 2131099812

        // Message style
        val messageFont = 2131296260

        // Button style
        val buttonColor = 2131100505
        val backgroundColor = 2131100500
    }
}
