/*
 * Builds a bottom, slide-up popup with a title, subtitle, one button and a body that is either
 * plain text or a list of title/message rows. build turns the chosen DialogContent into a
 * GuarantyContentView content spec, creates the button and title styling from the
 * DialogSpecDefaults resource ids, and packs everything into a DialogConfig for the config
 * DialogBuilder. Each helper loads fonts from the given Context, so build needs a Context that can
 * resolve them.
 */
package app.dialog2

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.dialog.config.DialogConfig
import app.dialog.config.DialogGuarantyConfigurator
import app.dialog.config.DialogBuilder as ConfigDialogBuilder
import app.dialog10.PopupFragment
import dialog2.DialogButtonContent
import guaranty.ui.GuarantyContentView
import guaranty.ui.GuarantyDetailContent
import guaranty.ui.GuarantyTextContent

/**
 * Builder class
 */
class DialogSpec2(
    private val title: String,
    private val subtitle: String,
    private val type: DialogContent,
    private val dialogStyle: PopupFragment.DialogStyle?
) {

    /**
     * Because the class is sealed, the when in build must handle every body kind, and adding a
     * subclass stops that when from compiling until the new kind is mapped.
     */
    sealed class DialogContent {
        data class Text(val text: String) : DialogContent()
        data class Details(val details: List<Detail>) : DialogContent()
    }

    /**
     * One row of the Details body, whose title and message become the row's two labels.
     */
    data class Detail(
        val title: String,
        val message: String
    )

    /**
     * The button gets no completion callback, and its enabled and disabled colours are the same
     * values, so a disabled state looks no different.
     */
    private fun createButton(
        context: Context
    ): DialogButtonContent {
        return DialogButtonContent(
            title = DialogSpecDefaults.buttonTextAppearance,
            titleColor = DialogSpecDefaults.buttonColor,
            disableTitleColor = DialogSpecDefaults.buttonColor,
            size = 15f,
            font = ResourcesCompat.getFont(context, DialogSpecDefaults.buttonFont) ?: Typeface.DEFAULT_BOLD,
            color = DialogSpecDefaults.buttonTextColor,
            disableColor = DialogSpecDefaults.buttonTextColor,
            completion = null,
            height = 50f,
            testId = "button"
        )
    }

    /**
     * The row title uses the content font with a regular fallback and the message uses the detail
     * font with a bold fallback, both at size 14.
     */
    private fun createDetailRow(
        context: Context,
        detail: Detail,
    ): GuarantyDetailContent {
        return GuarantyDetailContent(
            title = detail.title,
            titleColor = DialogSpecDefaults.contentColor,
            titleSize = 14f,
            titleFont = ResourcesCompat.getFont(context, DialogSpecDefaults.contentFont) ?: Typeface.DEFAULT,
            content = detail.message,
            contentColor = DialogSpecDefaults.detailColor,
            contentSize = 14f,
            contentFont = ResourcesCompat.getFont(context, DialogSpecDefaults.detailFont) ?: Typeface.DEFAULT_BOLD
        )
    }

    /**
     * The title is size 30 with a bold fallback, and the subtitle is size 14 with a regular
     * fallback.
     */
    private fun createTitle(context: Context): DialogGuarantyConfigurator {
        return DialogGuarantyConfigurator(
            titleFont = ResourcesCompat.getFont(context, DialogSpecDefaults.titleFont) ?: Typeface.DEFAULT_BOLD,
            titleSize = 30f,
            titleColor = DialogSpecDefaults.titleColor,
            subtitleFont = ResourcesCompat.getFont(context, DialogSpecDefaults.messageFont) ?: Typeface.DEFAULT,
            subtitleSize = 14f,
            subtitleColor = DialogSpecDefaults.messageColor,
        )
    }

    /**
     * The text body uses the icon font and colour values, with a bold fallback font.
     */
    private fun createMessage(
        context: Context,
        text: String,
    ): GuarantyTextContent {
        return GuarantyTextContent(
            content = text,
            color = DialogSpecDefaults.iconColor,
            size = 14f,
            font = ResourcesCompat.getFont(context, DialogSpecDefaults.iconFont) ?: Typeface.DEFAULT_BOLD
        )
    }

    fun build(context: Context): PopupFragment {
        // Shadowing type with a local val lets the smart cast reach type.text and type.details
        // inside each branch.
        val contentSpec = when (val type = type) {
            is DialogContent.Text -> {
                GuarantyContentView.ContentSpec.Text(
                    config = createMessage(
                        context = context,
                        text = type.text,
                    )
                )
            }
            is DialogContent.Details -> {
                // Rows keep the order of the given list, and an empty list gives a Details spec
                // with no rows.
                GuarantyContentView.ContentSpec.Details(
                    guarantyDetails = type.details.map { detail ->
                        createDetailRow(
                            context = context,
                            detail = detail,
                        )
                    }
                )
            }
        }
        val buttonContent = createButton(
            context = context,
        )
        val titleStyle = createTitle(
            context = context,
        )
        val position = DialogSpecDefaults.position
        val animation = DialogSpecDefaults.animation
        // A null style falls back to the default style.
        val resolvedStyle = dialogStyle ?: DialogSpecDefaults.defaultStyle

        val builderConfig = DialogConfig(
            title = title,
            subtitle = subtitle,
            aspect = titleStyle,
            buttonConfig = buttonContent,
            contentType = contentSpec,
            position = position,
            animation = animation,
            dialogStyle = resolvedStyle
        )

        //Dialog builder
        val builder = ConfigDialogBuilder(builderConfig)

        // Every call creates a new dialog and leaves this object's fields unchanged, so build can
        // be called repeatedly.
        return builder.build()
    }

    /*
     * Default values for DialogConfig
     */
    object DialogSpecDefaults {
        // Position & Animation
        val position = PopupFragment.Alignment.Bottom
        val animation = PopupFragment.Animation.SlideUp

        val defaultStyle = PopupFragment.DialogStyle(0, 2132017483)

        // Title style
        val titleFont = 2131296258
        val titleColor = 2131099815
        val messageFont = 2131296259
        val messageColor = 2131099818
        val buttonTextAppearance = 2131954829

        // Button style
        val buttonFont = 2131296259
        val buttonColor = 2131100499
        val buttonTextColor = 2131099820

        // Detail rows
        val contentFont = 2131296260
        val contentColor = 2131099812
        val detailFont = 2131296259
        val detailColor = 2131099812

        // Text content
        val iconFont = 2131296260
        val iconColor = 2131099812
    }
}
