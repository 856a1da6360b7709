/*
 * Shows progress through a number of steps as a foreground bar whose width is the background's
 * width times currentStep / steps, optionally animated. Anything that needs sizes (bar widths,
 * heights matching the container) is skipped while the view is not VISIBLE. While the measured
 * size is still zero, it is deferred through DeferredRunner.runAfterLayout and retried.
 * setVisibility calls refresh when the view becomes visible, reapplying whatever was skipped while
 * hidden. Colours are colour resource ids, turned into rounded rectangle backgrounds by
 * ShapeBuilder.
 */
package fr.melrovik.patronum.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import databinding.ViewStepperBinding
import shape.ShapeBuilder
import kotlin.math.abs
import palette.ItemDefaults
import viewutils.AnimationHelper
import views.DeferredRunner

/**
 * A custom view which represents steps in a flow as a horizontal progress view.
 * All values are clamped between 0 and [StepperView.steps]
 */
class StepperView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {
  private object StepperDefaults {
    val animationInterpolator: Interpolator = DecelerateInterpolator(2f)
    val foregroundColor = ItemDefaults.foregroundColor
    val backgroundColor = ItemDefaults.backgroundColor
  }

  private lateinit var binding: ViewStepperBinding

  /**
   * Set the total number of steps
   */
  var steps = 1
    set(value) {
      // Counts below 1 become 1. The range check below uses the raw value, and a currentStep
      // outside it, including the initial 0, restarts at 1: at step 3 of 4, setting steps = 2
      // moves to step 1.
      field = if (value >= 1) value else 1
      if (currentStep !in 1..value) {
        setInternalCurrentStep(1)
      }

      if (currentStep > value) {
        setProgress(value)
      }
      // Re-applies the bar width without animation, since the same step now maps to a different
      // fraction.
      setProgress(currentStep)
    }

  private var currentStepValue: Int = 0

  /**
   * The current value set on the progress.
   * Setting it applies the progress without animation.
   */
  var currentStep: Int
    get() = currentStepValue
    set(value) {
      // Clamps through setProgress and resizes the bar immediately, without animation.
      setProgress(value)
    }

  /**
   * The duration of the animation to apply when setting progress
   * @see setProgress
   */
  var animationDuration: Long = 800L
    set(value) {
      // Zero or negative durations fall back to 800 ms.
      field = if (value <= 0L) 800L else value
    }

  /**
   * The interpolator to use in animations
   * @see animationDuration
   * @see StepperDefaults.animationInterpolator for default
   */
  var animationInterpolator: Interpolator = StepperDefaults.animationInterpolator

  /**
   * The color to use in the stepper's foreground
   * @see StepperDefaults.foregroundColor for default
   */
  var progressForegroundColor: Int = StepperDefaults.foregroundColor
    set(value) {
      field = value

      updateForeground()
    }

  /**
   * The color to use in the stepper's background color
   * @see StepperDefaults.backgroundColor for default
   */
  var progressBackgroundColor: Int = StepperDefaults.backgroundColor
    set(value) {
      field = value

      updateBackground()
    }

  init {
    initViews(context)
  }

  /**
   * Scales the full duration by the distance travelled: with 800 ms and 4 steps, going from 1 to 3
   * takes 800 * 2 / 4 = 400 ms; equal steps give 0, and a distance of steps or more gives the full
   * duration.
   */
  private fun calculateDuration(fromProgress: Int, toProgress: Int): Long {
    return if (abs(fromProgress - toProgress) <= 0) 0L
    else if (abs(fromProgress - toProgress) >= steps) animationDuration
    else animationDuration * abs(fromProgress - toProgress) / steps
  }

  private fun measureProgressWidth(progress: Int, result: ((Int) -> Unit)?) {
    // While hidden, nothing is measured and result is never called, so a caller's completion does
    // not run.
    if (isVisibleNow()) {
      binding.progressBackground.let { backgroundView ->
        val backgroundWidth = backgroundView.width

        // Width 0 means the background has not been laid out yet; the same request is retried
        // after layout.
        if (backgroundWidth == 0) {
          DeferredRunner.runAfterLayout(backgroundView) {
            measureProgressWidth(progress, result)
          }
          return
        }

        // Integer result: a width of 300 with 4 steps and progress 3 gives 225.
        val width =
          if (progress <= 0 || steps <= 0) 0
          else if (progress >= steps) backgroundWidth
          else backgroundWidth * progress / steps

        result?.invoke(width)
      }
    }
  }

  private fun initViews(context: Context) {
    // attachToRoot is true, so the inflated children are added to this layout; if the container
    // has no height yet, the colour updates defer until after layout.
    binding = ViewStepperBinding.inflate(LayoutInflater.from(context), this, true)
    updateForeground()
    updateBackground()
  }

  private fun isVisibleNow(): Boolean {
    return visibility == View.VISIBLE
  }

  private fun animateProgress(fromProgress: Int, toProgress: Int, completion: (() -> Unit)?) {
    val duration = calculateDuration(fromProgress, toProgress)
    // With no distance to cover, completion runs at once and the bar width is left unchanged.
    if (duration <= 0) {
      completion?.invoke()
      return
    }

    measureProgressWidth(toProgress) { width ->
      val currentWidth = binding.progressForeground.width

      AnimationHelper.intAnimator(
        currentWidth,
        width,
        duration,
        animationInterpolator
      ) { value ->
        binding.progressForeground.layoutParams = binding.progressForeground.layoutParams.apply {
          this.width = value.toInt()
        }
        binding.progressForeground.invalidate()
      }.apply {
        // On end, the width is set to the exact target before completion is called.
        AnimationHelper.onEnd(this) {
          binding.progressForeground.layoutParams = binding.progressForeground.layoutParams.apply {
            this.width = width
          }
          binding.progressForeground.invalidate()

          completion?.invoke()
        }
      }.start()
    }
  }

  private fun setInternalCurrentStep(value: Int) {
    // Keeps the step within 0..steps: with 5 steps, 7 becomes 5 and -2 becomes 0.
    currentStepValue = if (value >= steps) steps else if (value <= 0) 0 else value
  }

  /**
   * Animate to a given progress with a given completion if provided
   */
  fun setProgress(progress: Int, animate: Boolean = false, completion: (() -> Unit)? = null) {
    // Read before clamping so an animation covers the real distance from the previous step.
    val initialProgress = currentStep
    setInternalCurrentStep(progress)
    applyProgress(initialProgress, currentStep, animate, completion)
  }

  private fun applyProgress(
    fromProgress: Int,
    toProgress: Int,
    animate: Boolean,
    completion: (() -> Unit)?
  ) {
    if (!animate) {
      measureProgressWidth(toProgress) { width ->
        binding.progressForeground.layoutParams = binding.progressForeground.layoutParams.apply {
          this.width = width
        }
        completion?.invoke()
      }
    } else {
      animateProgress(fromProgress, toProgress, completion)
    }
  }

  private fun updateBackground() {
    if (isVisibleNow()) binding.progressContainer.let { container ->
      if (container.height == 0) {
        DeferredRunner.runAfterLayout(container) {
          updateBackground()
        }
      } else {
        binding.progressBackground.layoutParams = binding.progressBackground.layoutParams.apply {
          // Matches the container height, then paints a rounded rectangle in the resolved
          // background colour.
          height = container.height
        }

        binding.progressBackground.background = ShapeBuilder()
          .rectangle()
          .solidColor(ContextCompat.getColor(context, progressBackgroundColor))
          .rounded()
          .build()
      }
    }
  }

  private fun updateForeground() {
    if (isVisibleNow()) binding.progressContainer.let { container ->
      if (container.height == 0) {
        DeferredRunner.runAfterLayout(container) {
          updateForeground()
        }
      } else {
        binding.progressForeground.layoutParams = binding.progressForeground.layoutParams.apply {
          // Same sizing and shape as updateBackground, applied to the foreground bar.
          height = container.height
        }

        binding.progressForeground.background = ShapeBuilder()
          .rectangle()
          .solidColor(ContextCompat.getColor(context, progressForegroundColor))
          .rounded()
          .build()
      }
    }
  }

  /**
   * Update the views' states based on set props
   */
  fun refresh() {
    updateBackground()
    updateForeground()

    // Re-applies the current step without animation so the bar width matches the present
    // background width.
    setProgress(currentStep)
  }

  override fun setVisibility(visibility: Int) {
    // super runs first so that isVisibleNow sees the new visibility.
    super.setVisibility(visibility)
    if (isVisibleNow()) {
      refresh()
    }
  }
}
