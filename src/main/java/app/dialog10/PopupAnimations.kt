/*
 * Slides a popup container in from a screen edge and back out to one, using a constraint reset, an
 * off-screen starting translation and a slide along one axis. To present, animateIn calls
 * animateOut(true), which calls animateFromPlace to park the popup past the edge; animateMove then
 * slides its translation back to zero. To dismiss, animateOut(false) calls resetPosition, and
 * animateMove then slides the popup toward the edge. animateOut, animateFromPlace, resetPosition
 * and animateMove first check that the container and popup content have been measured. If not,
 * they wait for the next pre-draw pass and run again. The popup's translation is the state these
 * steps share.
 */
package app.dialog10

import android.graphics.Point
import android.view.View
import ui.animation.SlideAnimation
import ui.animation.TranslationAxis

/**
 * With no animation configured, or no config at all, the completion runs at once and the popup is
 * not moved. Otherwise the popup takes the dismissing path of animateOut.
 */
fun PopupFragment.dismiss(completion: (() -> Unit)?) {
        val animation = config?.animation ?: PopupFragment.Animation.None

        when (animation) {
            PopupFragment.Animation.None -> completion?.invoke()
            else -> animateOut(false, completion)
        }
    }

    /**
     * The animated flag chooses the direction. True presents: the popup starts at the edge and
     * slides home. False dismisses: the constraints are reset and the popup slides to the edge.
     */
    fun PopupFragment.animateOut(animated: Boolean, completion: (() -> Unit)?) {
        val height = binding.dialogContainer.height
        val totalHeight = contentView?.totalHeight
        val config = config
        val animation = config?.animation ?: PopupFragment.Animation.None

        // A zero height means layout has not measured the views yet, so the whole call is retried
        // on the next pre-draw pass of the unmeasured view.
        if (height == 0) {
            runOnPreDraw(binding.dialogContainer) {
                animateOut(animated, completion)
            }
        } else if (totalHeight == 0) {
            runOnPreDraw(binding.dissendiumDialogPopupContainer) {
                animateOut(animated, completion)
            }
        } else {
            // Without a config nothing is animated and the completion is never called.
            config ?: return
            if (animated) {
                animateFromPlace(animation.outFieldPosition) {
                    // The popup is made visible only after it has been moved off-screen, so it
                    // does not flash at its resting position first.
                    binding.dissendiumDialogPopupContainer.visibility = View.VISIBLE
                    animateMove(animated, completion)
                }
            } else {
                resetPosition {
                    animateMove(animated, completion)
                }
            }
        }
    }

    /**
     * Without an animation, the popup is placed by its constraints and shown at once. Otherwise
     * the presenting path of animateOut slides it in.
     */
    fun PopupFragment.animateIn(completion: (() -> Unit)?) {
        val animation = config?.animation ?: PopupFragment.Animation.None

        when (animation) {
            PopupFragment.Animation.None -> resetPosition {
                binding.dissendiumDialogPopupContainer.visibility = View.VISIBLE
                completion?.invoke()
            }
            else -> animateOut(true) {
                completion?.invoke()
            }
        }
    }

    /**
     * Sets a translation so the popup sits just past the given edge. For example, Edge.Bottom with
     * container height 800 and popup y 250 gives translationY 550.
     */
    fun PopupFragment.animateFromPlace(place: PopupFragment.Edge, completion: (() -> Unit)?) {
        val height = binding.dialogContainer.height
        val width = view?.width ?: 0
        val totalHeight = contentView?.totalHeight

        // The width comes from the fragment's root view, so both that view and the container must
        // be measured.
        if (height == 0 || width == 0) {
            runOnPreDraw(view) { animateFromPlace(place, completion) }
        } else if (totalHeight == 0) {
            runOnPreDraw(binding.dissendiumDialogPopupContainer) { animateFromPlace(place, completion) }
        } else {
            resetPosition {
                // calculatePlacement returns null while a size is zero. The popup then stays at
                // its reset position and the completion is skipped.
                val placement = calculatePlacement(place) ?: return@resetPosition
                val translationHorizontal = placement.x - binding.dissendiumDialogPopupContainer.x
                val translationVertical = placement.y - binding.dissendiumDialogPopupContainer.y

                binding.dissendiumDialogPopupContainer.translationX = translationHorizontal
                binding.dissendiumDialogPopupContainer.translationY = translationVertical

                completion?.invoke()
            }
        }
    }

    /**
     * Applies the constraints for the configured alignment and clears the translation, so later
     * translations are measured from the laid-out position.
     */
    fun PopupFragment.resetPosition(completion: (() -> Unit)?) {
        val height = binding.dialogContainer.height
        val totalHeight = contentView?.totalHeight
        val updatedConstraintSet = createConstraintSet()

        if (height == 0) {
            runOnPreDraw(binding.dialogContainer) { resetPosition(completion) }
        } else if (totalHeight == 0 || updatedConstraintSet == null) {
            runOnPreDraw(binding.dissendiumDialogPopupContainer) { resetPosition(completion) }
        } else {
            // Push changes to dialogContainer
            updatedConstraintSet.applyTo(binding.dialogContainer)

            // Reset any translation values
            binding.dissendiumDialogPopupContainer.translationX = 0f
            binding.dissendiumDialogPopupContainer.translationY = 0f
            completion?.invoke()
        }
    }

    /**
     * Only one axis is animated, so the translation on the other axis keeps whatever value earlier
     * steps set.
     */
    fun PopupFragment.animateMove(animated: Boolean, completion: (() -> Unit)?) {
        val height = binding.dialogContainer.height
        val totalHeight = contentView?.totalHeight
        val config = config
        val animation = config?.animation ?: PopupFragment.Animation.None


        // Retries go back through animateOut with the same flag, which redoes the positioning step
        // before the slide.
        if (height == 0) {
            runOnPreDraw(binding.dialogContainer) {
                animateOut(animated, completion)
            }
        } else if (totalHeight == 0 || config == null) {
            runOnPreDraw(binding.dissendiumDialogPopupContainer) {
                animateOut(animated, completion)
            }
        } else {
            // Presenting slides the popup back to zero translation, otherwise it slides towards the animation's edge
            val translationPoint = if (animated) {
                Point(0, 0)
            } else {
                // Builds the off-screen target as an offset from the current position, truncated
                // to whole pixels. It falls back to no movement if calculatePlacement returns
                // null.
                calculatePlacement(animation.outFieldPosition)?.let { placement ->
                    Point(
                        (placement.x - binding.dissendiumDialogPopupContainer.x).toInt(),
                        (placement.y - binding.dissendiumDialogPopupContainer.y).toInt()
                    )
                } ?: Point(0, 0)
            }
            val axis = animation.axis

            // Starts from the current translation. On the presenting path, this is the off-screen
            // offset set by animateFromPlace.
            val initialValue = when (axis) {
                TranslationAxis.X -> binding.dissendiumDialogPopupContainer.translationX
                else -> binding.dissendiumDialogPopupContainer.translationY
            }
            val finalValue =  when (axis) {
                TranslationAxis.X -> translationPoint.x.toFloat()
                else -> translationPoint.y.toFloat()
            }
            val interpolator = if (animated) {
                if (config.isFullscreen) PopupFragment.Interpolators.fullscreenPresentInterpolator()
                else PopupFragment.Interpolators.presentInterpolator()
            } else {
                PopupFragment.Interpolators.dismissInterpolator()
            }
            // Presenting takes 400 ms and dismissing takes 200 ms.
            val duration = if (animated) 400L else 200L

            val slideAnimation = SlideAnimation(
                binding.dissendiumDialogPopupContainer,
                initialValue,
                finalValue,
                axis,
                duration,
                interpolator,
                completion
            )

            slideAnimation.animator.start()
        }
    }
