/*
 * Collects a title, an optional style and a list of buttons, then turns them into a PopupFragment
 * by filling a DialogConfig with fixed resource defaults and passing it to DialogBuilderCore.
 * Fonts are resolved from the Context only when build runs, with platform typefaces as the
 * fallback. Add buttons before calling build, because build hands over whatever the list holds at
 * that moment.
 */
package app.dialog2

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import dialogbuilder.DialogBuilderCore
import dialogbuilder.DialogConfig
import dialog2.DialogButtonContent
import app.dialog9.DialogConfigurator
import app.dialog10.PopupFragment
import app.dialog10.PopupFragment.Alignment
import app.dialog10.PopupFragment.Animation
import app.dialog10.PopupFragment.DialogStyle
import fr.melrovik.app.R

/**
 * DialogBuilder has to build a Popup Dialog.
 * He will create the [PopupFragment] with css properties
 */
class DialogBuilder2(
    private var title: String,
    private var dialogStyle: DialogStyle?
) {
    /**
     * Fixed resource ids and enum choices that build applies to every popup; no instance can
     * override them.
     */
    object Defaults {
        @ColorRes val titleColor = R.color.gray
        @FontRes val titleFont = R.font.open_sans_light
        @ColorRes val messageColor = R.color.gray
        @FontRes val messageFont = R.font.open_sans_light
        @ColorRes val backgroundColor = R.color.white
        val animation = Animation.SlideUp
        val position = Alignment.Bottom
    }

    private val buttons = mutableListOf<DialogButtonContent>()

    /**
     * Appends rather than replaces, so two calls keep both batches in call order.
     */
    fun addButtons(buttons: List<DialogButtonContent>) {
        this.buttons.addAll(buttons)
    }

    /**
     * ResourcesCompat.getFont can return null, so the title falls back to the bold default
     * typeface and the message to the plain default. Text sizes are fixed at 18 and the button
     * height at 50.
     */
    private fun createStyle(context: Context): DialogConfigurator {
        return DialogConfigurator(
                titleFont = ResourcesCompat.getFont(context, Defaults.titleFont)
                    ?: Typeface.DEFAULT_BOLD,
                titleSize = 18f,
                titleColor = Defaults.titleColor,
                messageFont = ResourcesCompat.getFont(context, Defaults.messageFont) ?: Typeface.DEFAULT,
                messageSize = 18f,
                messageColor = Defaults.messageColor,
                buttonsHeight = 50f
        )
    }
    /**
     * Build a [PopupFragment] dynamically with a given [PopupFragment.DialogStyle]
     * If the dialogStyle property is not null, it takes this param in priority.
     * Else, it takes the default style inside [DialogDefaults.Popup]
     */
    fun build(context: Context): PopupFragment {
        // The style is the constructor's dialogStyle when it is non-null, otherwise
        // DialogBuilder.DialogDefaults.defaultStyle.
        val config = DialogConfig(
            title = title,
            logo = R.drawable.ic2_quitquot,
        logoColor = 2131231159,
        backgroundColor = Defaults.backgroundColor,
            configurator = createStyle(context),
            alignment = Defaults.position,
            animation = Defaults.animation,
            style = dialogStyle ?: DialogBuilder.DialogDefaults.defaultStyle
        )
        return DialogBuilderCore(
            config
        ).apply {
            // The qualified this makes the argument this builder's own button list, not a member
            // resolved on the core inside apply.
            addButtons(this@DialogBuilder2.buttons)
        }.build()
    }
}
