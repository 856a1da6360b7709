/*
 * Collects buttons, an emphasis and an optional host, then builds a PopupFragment whose config is
 * an Alert assembled from the DialogControllerContent. The add and attach calls only take effect
 * if made before build, because build reads the builder's state at that moment. Position,
 * animation and dialogStyle pass through unchanged, while the buttons are mapped so that the first
 * two get ratios set by the emphasis.
 */
package app.dialog9

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog10.PopupFragment
import dialog2.DialogButtonContent
import dialog2.DialogButtonType
import dialog2.DialogContainerContent
import dialog2.DialogViewType

class DialogBuilder(private var content: DialogControllerContent) {

    private var emphasis: ButtonEmphasis = ButtonEmphasis.None
    private var buttons: MutableList<DialogButtonContent> = mutableListOf()

    // Stays null until a fragment or a view is attached
    private var host: DialogViewType? = null

    fun addButtons(
        buttons: List<DialogButtonContent>,
        emphasis: ButtonEmphasis
    ) {
        this.emphasis = emphasis
        // Appends rather than replaces, so repeated calls accumulate buttons while emphasis keeps
        // only the last call's value.
        this.buttons.addAll(buttons)
    }

    fun attachFragment(fragment: Fragment) {
        host = DialogViewType.Fragment(fragment)
    }

    fun attachView(view: View) {
        // Replaces any fragment set earlier; whichever attach call runs last becomes the host.
        host = DialogViewType.View(view)
    }

    fun build(): PopupFragment =
        PopupFragment().also {
            it.config =
                PopupFragment
                    .DialogConfig
                    .Alert(
                        DialogContainerContent(
                            title = content.title,
                            message = content.message,
                            config = content.config,
                            viewType = host,
                            buttonType = DialogButtonType(
                                buttons.mapIndexed { index: Int, dialogButtonContent: DialogButtonContent ->
                                    dialogButtonContent.apply {
                                        // apply changes and returns the caller's own button
                                        // objects. Left gives the first button 0.55 and the second
                                        // 0.45, and Right swaps these. None, or any button after
                                        // the second, keeps its ratio.
                                        this.ratio = when {
                                            index == 0 && emphasis == ButtonEmphasis.Left ||
                                                    index == 1 && emphasis == ButtonEmphasis.Right -> 0.55f
                                            index == 1 && emphasis == ButtonEmphasis.Left ||
                                                    index == 0 && emphasis == ButtonEmphasis.Right -> 0.45f
                                            else -> this.ratio
                                        }

                                    }
                                }
                            ),
                            isError = content.isError
                        ),
                        content.position,
                        content.animation,
                        content.dialogStyle
                    )
        }

}
