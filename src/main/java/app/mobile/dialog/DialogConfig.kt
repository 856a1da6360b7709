/*
 * Holds the settings DialogBuilder copies into a popup page; only the dismiss listener may be
 * null.
 */
package app.mobile.dialog

import app.page.DialogFactory
import app.dialog10.PopupFragment

class DialogConfig(
    val viewType: DialogFactory.PageViewType,
    val position: PopupFragment.Alignment,
    val animation: PopupFragment.Animation,
    val listener: PopupFragment.DismissListener?,
    val dialogStyle: PopupFragment.DialogStyle,
)
