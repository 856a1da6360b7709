/*
 * Computes the popup's layout: a ConstraintSet that places the popup by its configured alignment,
 * and the off-screen point for each edge. Also provides a helper that delays work until a view has
 * a size. The animation steps apply the constraint set, translate relative to the point from
 * calculatePlacement, and use runOnPreDraw to retry while sizes are zero.
 */
package app.dialog10

import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import app.text2.dpToPx

/**
 * Clones the container's current constraints and changes only the popup's top and bottom margins
 * and its vertical bias. Returns null when there is no context or no config.
 */
fun PopupFragment.createConstraintSet(): ConstraintSet? {
        val config = config
        val updatedConstraintSet = ConstraintSet()
        updatedConstraintSet.clone(binding.dialogContainer)

        val ctx = context ?: return null
        val alignment = config?.position ?: PopupFragment.Alignment.Center

        if (config == null) {
            return null
        } else {
            val dissendiumPopupContainerId = binding.dissendiumDialogPopupContainer.id
            if (config.isFullscreen) {
                updatedConstraintSet.setMargin(dissendiumPopupContainerId, ConstraintSet.TOP, 0)
                updatedConstraintSet.setMargin(dissendiumPopupContainerId, ConstraintSet.BOTTOM, 0)
                updatedConstraintSet.setVerticalBias(dissendiumPopupContainerId, 0.5f)
            } else {
                var top = 0
                var bottom = 0
                var bias = 0.5f

                // Margins are 100 dp. Top puts the popup under a top margin with bias 0, Bottom
                // puts it above a bottom margin with bias 1, and Center keeps both margins with
                // bias 0.5.
                when (alignment) {
                    PopupFragment.Alignment.Top -> {
                        top = dpToPx(100F, ctx)
                        bias = 0f
                    }
                    PopupFragment.Alignment.Bottom -> {
                        bottom = dpToPx(100F, ctx)
                        bias = 1f
                    }
                    PopupFragment.Alignment.Center -> {
                        top = dpToPx(100F, ctx)
                        bottom = dpToPx(100F, ctx)
                    }
                }

                updatedConstraintSet.apply {
                    setMargin(dissendiumPopupContainerId, ConstraintSet.TOP, top)
                    setMargin(dissendiumPopupContainerId, ConstraintSet.BOTTOM, bottom)
                    setVerticalBias(dissendiumPopupContainerId, bias)
                }
            }

            return updatedConstraintSet
        }
    }

    /**
     * Returns the popup's top-left point just outside the given edge, or null while any size is
     * zero. For example, container height 800 and content height 300 give y -300 for Top and y 800
     * for Bottom, with x unchanged.
     */
    fun PopupFragment.calculatePlacement(place: PopupFragment.Edge): Point? {
        val height = binding.dialogContainer.height
        val width = view?.width ?: 0
        val totalHeight = contentView?.totalHeight ?: 0

        return if (height == 0 || totalHeight == 0 || width == 0) {
            null
        } else {
            when (place) {
                PopupFragment.Edge.Top -> Point(binding.dissendiumDialogPopupContainer.x.toInt(), -totalHeight)
                PopupFragment.Edge.Bottom -> Point(binding.dissendiumDialogPopupContainer.x.toInt(), height)
                PopupFragment.Edge.Left -> Point(-width, binding.dissendiumDialogPopupContainer.y.toInt())
                PopupFragment.Edge.Right -> Point(width, binding.dissendiumDialogPopupContainer.y.toInt())
                // None keeps the current position, so the resulting translation is zero.
                PopupFragment.Edge.None -> Point(
                    binding.dissendiumDialogPopupContainer.x.toInt(),
                    binding.dissendiumDialogPopupContainer.y.toInt()
                )
            }
        }
    }

    /**
     * The listener stays registered until the view has a nonzero height or width, then removes
     * itself and runs the action once. Returning true lets each frame draw. With a null view, the
     * action never runs.
     */
    fun runOnPreDraw(view: View?, action: (() -> Unit)?) {
        view?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (view.height != 0 || view.width != 0) {
                    view.viewTreeObserver?.removeOnPreDrawListener(this)
                    action?.invoke()
                }
                return true
            }
        })
    }
