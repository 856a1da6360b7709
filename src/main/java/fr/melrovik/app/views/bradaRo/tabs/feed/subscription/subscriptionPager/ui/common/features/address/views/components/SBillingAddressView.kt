/*
 * A custom LinearLayout that shows a billing address summary, an editable additional-address
 * field, and a content area that opens and closes with a checkable toggle. updateExpandState is
 * the only entry point for state changes. It stores the state, sets the toggle and visibilities,
 * and tells the listener a change is coming. It then calls collapseContent or expandContent, which
 * change the content layout's height and run a completion that reports the finished change. Both
 * height helpers share the animator field, so a newer change cancels a running one.
 * bindBillingAddress fills the fields and stores the address that edit clicks and the text-change
 * filter read.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.components

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.CompoundButton
import viewutils.AnimationHelper
import app.address.Address2
import app.databinding.EditFormBinding
import app.markdown2.markdown
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.helpers.LayoutUtils
import app.helpers.addTo
import app.helpers.setEditorActionDone
import app.validation.BlankAddressValidator
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * Its only constructor takes an AttributeSet, so it can only be built by passing attributes, as
 * XML inflation does.
 */
class SBillingAddressView constructor(context: Context, attrs: AttributeSet) : BindingLinearLayout<EditFormBinding>(context, attrs) {

    /**
     * Holds the shared constants: the layout resource, the decelerating interpolator used by both
     * height animations, and the starting state that bindViews applies.
     */
    private object SBillingAddressViewDefaults {
        val layoutId: Int = 2131558902
        val interpolator: Interpolator = DecelerateInterpolator()
        val defaultState = ExpandState.Collapsed
    }

    /**
     * onExpandStateWillChange fires before the height change starts and onExpandStateChanged fires
     * from its completion. When an animated expand asks for scrolling, onScrollRequested fires on
     * every animated frame.
     */
    interface SBillingAddressViewListener {
        fun onAdditionalAddressUpdated(from: SBillingAddressView, additionalAddress: String)
        fun onExpandStateWillChange(from: SBillingAddressView, newState: SBillingAddressView.ExpandState)
        fun onAdditionalAddressClicked(from: SBillingAddressView)
        fun onEditAddressRequested(from: SBillingAddressView, billingAddress: Address2, view: PatronumEditText)
        fun onExpandStateChanged(from: SBillingAddressView, newState: SBillingAddressView.ExpandState)
        fun onScrollRequested(from: SBillingAddressView)
    }

    /**
     * Unknown is only the starting value of expandState. Asking updateExpandState to move to it
     * from any other state throws.
     */
    enum class ExpandState { Unknown, Expanded, Collapsed, AlwaysExpanded }

    var listener: SBillingAddressViewListener? = null

    override fun getLayoutResId(): Int = SBillingAddressViewDefaults.layoutId

    override fun initViews() {
        bindViews()
    }

    /**
     * Holds the height animation currently running, if any. Every animated or immediate change
     * cancels it before taking over the layout height.
     */
    private var animator: Animator? = null

    /**
     * Starting as Unknown guarantees that the first updateExpandState call from bindViews differs
     * from it and applies the default state.
     */
    private var expandState: ExpandState = ExpandState.Unknown

    /**
     * Set by bindBillingAddress. While it is null, clicks on the town do nothing and the text
     * filter compares against an empty string.
     */
    private var billingAddress: Address2? = null

    private fun collapseContent(animate: Boolean, completion: (() -> Unit)? = null) {
        synchronized(this) {
            // A zero width means the content layout hasn't been laid out yet. The call is retried
            // with the same arguments once layout happens, so completion runs later rather than
            // now.
            if (layout.contentLayout.width == 0) {
                LayoutUtils.whenLaidOut(layout.contentLayout) {
                    collapseContent(animate, completion)
                }
            } else {
                if (animate) {
                    val endHeight = 0
                    // The animation runs from the current height to 0 over 200 ms. For example,
                    // 180 px shrinks to 0.
                    val startHeight = layout.contentLayout.height

                    val newAnimator = AnimationHelper.intAnimator(startHeight, endHeight, 200, SBillingAddressViewDefaults.interpolator) { value ->
                        // Value is changed, update the view
                        applyAnimatedCollapseHeight(value)
                    }
                    // Completion runs only when the callback's flag is true. If this animator is
                    // cancelled by a later change, the completion it was given does not run.
                    AnimationHelper.addCompletion(newAnimator) { completed ->
                        if (completed) {
                            completion?.invoke()
                        }
                    }

                    // The old animator is cancelled before the new one replaces it, so two
                    // animators never write the height at once.
                    animator?.cancel()
                    animator = newAnimator
                    newAnimator.start()
                } else {
                    // The running animation is stopped first so it can't overwrite the 0 height
                    // with a later frame.
                    animator?.cancel()
                    animator = null
                    val endHeight = 0
                    val newLayoutParams = layout.contentLayout.layoutParams
                    newLayoutParams.height = endHeight
                    layout.contentLayout.layoutParams = newLayoutParams
                    completion?.invoke()
                }
            }
        }
    }

    /**
     * Runs for each animated value. Reassigning layoutParams is what makes the view request a new
     * layout at the new height.
     */
    private fun applyAnimatedCollapseHeight(value: Int) {
        val newLayoutParams = layout.contentLayout.layoutParams
        newLayoutParams.height = value
        layout.contentLayout.layoutParams = newLayoutParams
    }

    private fun expandContent(animate: Boolean, dispatchScrollEvent: Boolean, completion: (() -> Unit)? = null) {
        synchronized(this) {
            val originalWidth = layout.contentLayout.width
            if (originalWidth == 0) {
                LayoutUtils.whenLaidOut(layout.contentLayout) {
                    expandContent(animate, dispatchScrollEvent, completion)
                }
            } else {
                // Measuring at the exact current width with an unspecified height gives the height
                // the content wants. For example, an exact width of 1080 might give a
                // measuredHeight of 240, which becomes the animation target.
                val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(originalWidth, View.MeasureSpec.EXACTLY)
                val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                layout.contentLayout.measure(measureSpecWidth, measureSpecHeight)
                val endHeight = layout.contentLayout.measuredHeight

                if (animate) {
                    // The start is the current height: 0 after a finished collapse, or a midway
                    // value if a collapse was interrupted.
                    val startHeight = layout.contentLayout.height
                    val newAnimator = AnimationHelper.intAnimator(startHeight, endHeight, 200, SBillingAddressViewDefaults.interpolator) { value ->
                        // Value is changed, update the view
                        applyAnimatedExpandHeight(dispatchScrollEvent, value)
                    }
                    AnimationHelper.addCompletion(newAnimator) { completed ->
                        if (completed) {
                            // When the animation finishes, the height goes back to WRAP_CONTENT so
                            // it follows the content rather than staying fixed at the measured
                            // pixel value.
                            val newLayoutParams = layout.contentLayout.layoutParams
                            newLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            layout.contentLayout.layoutParams = newLayoutParams
                            completion?.invoke()
                        }
                    }
                    // Store animator
                    animator?.cancel()
                    animator = newAnimator
                    newAnimator.start()
                } else {
                    // The immediate path skips the animation but still measures first. It then
                    // sets WRAP_CONTENT and asks for one scroll if requested.
                    animator?.cancel()
                    animator = null
                    val newLayoutParams = layout.contentLayout.layoutParams
                    newLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layout.contentLayout.layoutParams = newLayoutParams
                    if (dispatchScrollEvent) {
                        listener?.onScrollRequested(this)
                    }
                    completion?.invoke()
                }
            }
        }
    }

    /**
     * When dispatchScrollEvent is true, the listener is asked to scroll once per animated frame
     * while the area grows.
     */
    private fun applyAnimatedExpandHeight(dispatchScrollEvent: Boolean, value: Int) {
        val newLayoutParams = layout.contentLayout.layoutParams
        newLayoutParams.height = value
        layout.contentLayout.layoutParams = newLayoutParams
        if (dispatchScrollEvent) {
            listener?.onScrollRequested(this)
        }
    }

    private fun bindViews() {
        val defaultState = SBillingAddressViewDefaults.defaultState

        // The toggle is set before its listener is attached below, so this assignment does not
        // reach onToggleChecked.
        layout.expansionButton.isChecked = defaultState == ExpandState.Expanded
        updateExpandState(defaultState, dispatchScrollEvent = false, animate = false)

        layout.expansionButton.setOnCheckedChangeListener { buttonView, isChecked ->  onToggleChecked(buttonView, isChecked) }
        layout.billingAddressTown.setOnClickListener { onEditClick(it) }

        // Renders a string resource into the description, which is visible only in AlwaysExpanded.
        layout.billingAddressDescription.markdown(context, 2131956575)

        //region Handle action "done" when press return button

        layout.billingAddressAdditionalAddress.maskEditText.setEditorActionDone { notifyEditFinished() }

        //endregion

        subscribeToTextChanges()
    }

    /**
     * In AlwaysExpanded, toggle changes are ignored and the content stays open.
     */
    private fun onToggleChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (expandState != ExpandState.AlwaysExpanded) {
            val newState = if (isChecked) ExpandState.Expanded else ExpandState.Collapsed
            updateExpandState(newState, dispatchScrollEvent = true, animate = true)
        }
    }

    private fun onEditClick(view: View) {
        val billingAddress = this.billingAddress
        if (billingAddress != null) {
            // Passes the stored address and the town field to the listener. Without a bound
            // address the click does nothing.
            listener?.onEditAddressRequested(this, billingAddress, layout.billingAddressTown)
        }
    }

    private fun notifyEditFinished() {
        listener?.onAdditionalAddressClicked(this)
    }

    private fun subscribeToTextChanges() {
        // skipInitialValue drops the value emitted at subscription. The filter drops text equal to
        // the bound complement, so bindBillingAddress writing the complement into the field
        // doesn't come back as a user edit. For example, with "Apt 4" bound, an emission of "Apt
        // 4" is dropped and "Apt 4B" passes.
        val disposable = layout.billingAddressAdditionalAddress.maskEditText.textChanges().skipInitialValue().map { text -> text.toString() }.filter { text ->
            text != (billingAddress?.complement ?: "")
        }.subscribe { text ->
            onAdditionalAddressChanged(text)
        }
        // The subscription is added to uiDisposable so it is released along with the view's other
        // subscriptions.
        disposable.addTo(uiDisposable)
    }

    /**
     * Validation runs first, so the field shows its state before the listener sees the text. The
     * text is read back from the field.
     */
    private fun onAdditionalAddressChanged(text: String) {
        validateAdditionalAddress(layout.billingAddressAdditionalAddress)
        listener?.onAdditionalAddressUpdated(this, layout.billingAddressAdditionalAddress.text)
    }

    /**
     * questionInformation is a string resource id, used as the label above the additional-address
     * field.
     */
    fun bindBillingAddress(questionInformation: Int, billingAddress: Address2) {
        this.billingAddress = billingAddress

        // For example, city "Lyon" with postal code "69001" shows "Lyon (69001)". An empty or null
        // postal code shows just "Lyon", and a null city shows "".
        layout.billingAddressTown.text = if (!billingAddress.postalCode.isNullOrEmpty()) {
            "${billingAddress.city} (${billingAddress.postalCode})"
        } else {
            billingAddress.city ?: ""
        }

        val additionalAddressText: String = billingAddress.complement ?: ""
        // The field is written only when its text differs, so rebinding the same address leaves it
        // untouched.
        if (layout.billingAddressAdditionalAddress.text != additionalAddressText) {
            layout.billingAddressAdditionalAddress.safeText = additionalAddressText
        }
        layout.additionalAddressHead.text = context.getText(questionInformation)
    }

    /**
     * Calls that ask for the current state do nothing. By default changes animate and may request
     * scrolling.
     */
    fun updateExpandState(newState: ExpandState, dispatchScrollEvent: Boolean = true, animate: Boolean = true) {
        synchronized(this) {
            val oldState = expandState
            if (oldState != newState) {
                // The state is stored before the toggle is set. If setting isChecked fires
                // onToggleChecked, its nested updateExpandState call sees the same state and
                // returns without doing anything.
                this.expandState = newState
                when (newState) {
                    ExpandState.Collapsed -> {
                        layout.expansionButton.isChecked = false
                        layout.billingAddressQuestionContainer.visibility = View.VISIBLE
                        layout.billingAddressDescription.visibility = View.GONE
                        listener?.onExpandStateWillChange(this, newState)
                        collapseContent(animate) {
                            listener?.onExpandStateChanged(this, newState)
                        }
                    }
                    ExpandState.Expanded -> {
                        layout.expansionButton.isChecked = true
                        layout.billingAddressQuestionContainer.visibility = View.VISIBLE
                        layout.billingAddressDescription.visibility = View.GONE
                        listener?.onExpandStateWillChange(this, newState)
                        expandContent(animate, dispatchScrollEvent) {
                            listener?.onExpandStateChanged(this, newState)
                        }
                    }
                    // This state hides the question container, shows the description, and expands
                    // immediately without scrolling, whatever the caller passed.
                    ExpandState.AlwaysExpanded -> {
                        layout.expansionButton.isChecked = true
                        layout.billingAddressQuestionContainer.visibility = View.GONE
                        layout.billingAddressDescription.visibility = View.VISIBLE
                        listener?.onExpandStateWillChange(this, newState)
                        expandContent(animate = false, dispatchScrollEvent = false) {
                            listener?.onExpandStateChanged(this, newState)
                        }
                    }
                    else -> throw IllegalStateException("This state is not allowed")
                }
            }
        }
    }

    /**
     * Only the additional-address field is handled, and any other edit text throws. A null result
     * from BlankAddressValidator sets Normal and anything else sets Error.
     */
    private fun validateAdditionalAddress(editText: PatronumEditText) {
        val addressError = PatronumEditText.FieldState.Error
        val addressNormal = PatronumEditText.FieldState.Normal

        val text = editText.text
        when (editText) {
            layout.billingAddressAdditionalAddress -> {
                val error = BlankAddressValidator.validate(text)

                val newState = if (error == null) addressNormal else addressError

                editText.changeState(newState)
            }
            else -> {
                throw IllegalStateException("this edit text is not handle in validate function ! Please handle it in when condition.")
            }
        }
    }
}
