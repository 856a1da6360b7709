/*
 * Copies the title, subtitle, aspect, button and content-type fields into a DialogContentSpec. It
 * then sets the fragment's Guaranty config from that spec plus the position, animation and dialog
 * style.
 */
package app.dialog.config

import app.dialog10.PopupFragment
import app.dialog10.PopupFragment.DialogConfig.Guaranty

// DialogBuilder builds a PopupFragment from the configuration provided.
class DialogBuilder(private var content: DialogConfig) {
    fun build(): PopupFragment {
        val spec = DialogContentSpec(
            content.title,
            content.subtitle,
            content.aspect,
            content.buttonConfig,
            content.contentType,
        )
        val raw = PopupFragment()
        raw.config = Guaranty(spec, content.position, content.animation, content.dialogStyle)

        return raw
    }
}
