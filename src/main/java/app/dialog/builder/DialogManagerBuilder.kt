/*
 * Collects a DialogManagerConfig and builds a DialogManager from it; config must be set before
 * build, or build throws.
 */
package app.dialog.builder

import app.dialog.DialogManager

class DialogManagerBuilder {
    private var config: DialogManagerConfig? = null

    fun config(config: DialogManagerConfig): DialogManagerBuilder = apply { this.config = config }

    /**
     * Throws IllegalStateException when no config was given.
     */
    fun build(): DialogManager = DialogManager(checkNotNull(config) { "A DialogManager needs a config" })
}
