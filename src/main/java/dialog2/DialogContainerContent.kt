/*
 * Bundles what one dialog needs: title, message, configurator, optional custom view, buttons and
 * an error flag.
 */
package dialog2

import app.dialog9.DialogConfigurator

data class DialogContainerContent(
		val title: String,
		val message: CharSequence,
		val config: DialogConfigurator,
		val viewType: DialogViewType?,
		val buttonType: DialogButtonType,
		val isError: Boolean)
