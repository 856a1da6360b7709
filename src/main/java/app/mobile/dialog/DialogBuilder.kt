/*
 * Turns a DialogConfig into a new PopupFragment by copying its five settings, in declaration
 * order, into the fragment's config as a Page.
 */
package app.mobile.dialog

import app.dialog10.PopupFragment

class DialogBuilder(content: DialogConfig) {
    private var content: DialogConfig

    init {
        this.content = content
    }

    /**
     * Each call builds a fresh fragment and leaves the stored content unchanged.
     */
    fun createDialog(): PopupFragment {
        val pageView = PopupFragment()

        pageView.config =
            PopupFragment.DialogConfig.Page(
                content.viewType,
                content.position,
                content.animation,
                content.listener,
                content.dialogStyle
            )

        return pageView
    }
}
