/*
 * Builds a popup that sits at the bottom of the screen and slides up, for a given page view type
 * and optional dismiss listener, by packing them into a DialogConfig and handing it to the mobile
 * DialogBuilder.
 */
package app.dialog2

import app.dialog10.PopupFragment
import app.page.DialogFactory
import app.mobile.dialog.DialogConfig
import app.mobile.dialog.DialogBuilder as MobileDialogBuilder

class BottomSheetBuilder(
    private var viewType: DialogFactory.PageViewType,
    private val dialogStyle: PopupFragment.DialogStyle?,
    private val listener: PopupFragment.DismissListener?
)  {
    fun build(): PopupFragment {
        val position = PopupFragment.Alignment.Bottom
        val animation = PopupFragment.Animation.SlideUp

        // A null style falls back to the shared default.
        val resolvedStyle = dialogStyle ?: BottomSheetDefaults.defaultStyle

        val builderConfig = DialogConfig(
            viewType = viewType,
            position = position,
            animation = animation,
            listener = listener,
            dialogStyle = resolvedStyle
        )

        return MobileDialogBuilder(builderConfig).createDialog()
    }


    object BottomSheetDefaults {
        val defaultStyle = PopupFragment.DialogStyle(0, 2132017483)
    }
}
