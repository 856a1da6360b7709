package dialogbuilder

import app.dialog10.PopupFragment
import dialog2.DialogButtonContent
import dialog2.DialogButtonType
import dialog2.DialogContainerContent

/**
 * Builds the alert popup of a DialogConfig: its title over its buttons, in the order added. The
 * alert popup (DialogContainerView) draws no logo, so the logo and its colours are not shown.
 */
class DialogBuilderCore(private val config: DialogConfig) {

    private val buttons = mutableListOf<DialogButtonContent>()

    fun addButtons(buttons: List<DialogButtonContent>) {
        this.buttons.addAll(buttons)
    }

    fun build(): PopupFragment = PopupFragment().also {
        it.config = PopupFragment.DialogConfig.Alert(
            DialogContainerContent(
                title = config.title,
                message = "",
                config = config.configurator,
                viewType = null,
                buttonType = DialogButtonType(buttons.toList()),
                isError = false
            ),
            config.alignment,
            config.animation,
            config.style
        )
    }
}
