/*
 * Hosts an offer screen made of a header, a scrollable body and an actions bar. It tells apart two
 * gestures on the scroll view: a vertical scroll, left to the scroll view, and a horizontal drag,
 * sent to the header as offsets. Touches go through handleTouch, which starts tracking on down and
 * classifies the gesture on the first move past a 10 dp threshold. It then either forwards drag
 * offsets or lets the scroll view work, and it clears the state on up or cancel. The view
 * registers itself as listener of the header, body and actions, relays their callbacks to one
 * OfferViewListener with itself as source, and render pushes a view state into all three children.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.helpers.LayoutUtils
import app.text2.dpToPx
import app.ui.offerstate.OfferViewState
import app.databinding.OfferBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.OfferBodyView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.footer.OfferActionsView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.OfferHeaderView
import insurance.option.OfferOption
import kotlin.math.abs
import offer.card.OfferCard

class OfferView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<OfferBinding>(context, attrs),
    OfferHeaderView.OfferHeaderListener,
    OfferBodyView.OfferBodyListener,
    OfferActionsView.OfferActionsListener {

    companion object {
        private val TAG: String = OfferView::class.java.simpleName

        /**
         * Drives the gesture state machine for the scroll view's touch listener and takes the
         * OfferView as a parameter. Its return value decides whether the scroll view handles the
         * event itself.
         */
        private fun handleTouch(offer: OfferView, v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    offer.startTouch(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A gesture is classified once. After it becomes Scroll or Dragging, it keeps
                    // that state until ACTION_UP or ACTION_CANCEL.
                    when (offer.gestureState) {
                        // The move that first sets Dragging is not forwarded. On the next move
                        // lastTouchX still holds the down rawX, so the first offset spans from the
                        // down point.
                        null -> offer.updateGestureState(event)
                        GestureState.Dragging -> offer.handleDragging(event)
                        GestureState.Scroll -> {
                            // Do not intercept touch if it's scrolling
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Ends the drag if one was in progress
                    if (offer.gestureState == GestureState.Dragging) {
                        // resetTouchState is called only after a drag, to end the header drag.
                        // After a scroll or a tap, the old positions stay until the next
                        // ACTION_DOWN overwrites them.
                        offer.resetTouchState()
                    }
                    offer.gestureState = null
                }
            }
            // Intercept only if it's not scrolling
            return when (offer.gestureState) {
                GestureState.Dragging, null -> true
                GestureState.Scroll -> false
            }
        }
    }

    enum class GestureState {
        Scroll,
        Dragging
    }

    interface OfferViewListener {
        fun onActionClicked(from: OfferView)
        fun onBodyClicked(from: OfferView)
        fun onBodyLongClicked(from: OfferView)
        fun onBodyAction(from: OfferView)
        fun onOfferSelected(selectOffer: OfferCard, from: OfferView)
        fun onBodyToggle(value: Boolean, from: OfferView)
        fun onBodyDismissed(from: OfferView)
        fun onBodyExpanded(from: OfferView)
        fun onBodyRefreshed(from: OfferView)
        fun onBodyItemSelected(id: Int, from: OfferView)
        fun onItemEnabledChanged(id: Int, enable: Boolean, from: OfferView)
        fun onActionsChanged(from: OfferView)
        fun onToggleChanged(isOn: Boolean, option: OfferOption, from: OfferView)
        fun onValueChanged(value: Any, option: OfferOption, from: OfferView)
        fun onSwitchChanged(from: OfferView)
    }

    /**
     * When in progress to determine gesture type
     */
    private var lastTouchX: Float? = null
    private var touchDownPoint: PointF? = null
    /**
     * Makes onCardsDragStarted and onCardsDragEnded each fire once per drag, however many moves it
     * has.
     */
    private var isDragging: Boolean = false

    /**
     * When calculated a gesture type
     */
    private var gestureState: GestureState? = null

    var listener: OfferViewListener? = null

    private fun resetTouchState() {
        lastTouchX = null
        touchDownPoint = null
        if (isDragging) {
            isDragging = false
            layout.header.onCardsDragEnded()
        }
    }

    private fun updateGestureState(event: MotionEvent) {
        //Determine gesture type based on touch down and move event
        touchDownPoint?.let {
            // Raw screen coordinates are used, so the distances are measured against the down
            // point on screen and do not depend on the scroll view's content position.
            val diffY = abs(event.rawY - it.y)
            val diffX = abs(event.rawX - it.x)
            // The vertical check comes first and wins when both axes pass. With a 20 px threshold,
            // a down at (100,100) and a move to (130,125) give diffY 25, so the gesture is Scroll
            // even though diffX is 30. Smaller moves leave the state null, and the next move is
            // checked again.
            gestureState = if (diffY > dpToPx(dp = 10f)) {
                GestureState.Scroll
            } else if (diffX > dpToPx(dp = 10f)) {
                GestureState.Dragging
            } else null
        }
    }

    private fun handleDragging(event: MotionEvent) {
        val lastX = lastTouchX
        if (!isDragging) {
            isDragging = true
            layout.header.onCardsDragStarted()
        }
        if (lastX != null) {
            // The offset is the change since the previously used point: lastTouchX 200 and rawX
            // 185 give -15.
            val offset = (event.rawX - lastX)
            layout.header.onOffsetChanged(offset)
        }
        lastTouchX = event.rawX
    }

    private fun startTouch(event: MotionEvent) {
        // Clearing the state here makes each new touch sequence be classified from scratch.
        gestureState = null
        touchDownPoint = PointF(event.rawX, event.rawY)
        lastTouchX = event.rawX
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // The lambda's return value decides whether the scroll view also handles each event.
        layout.scrollView.setOnTouchListener { v, event -> handleTouch(this, v, event) }
    }

    /**
     * Waits for the actions bar and then the header to have a non-zero height, checking again
     * after each layout. It then sets the top padding to the header's height and keeps the other
     * three paddings. The actions bar's height is only waited on, not used.
     */
    private fun setupScrollViewPadding() {
        if (layout.actions.height == 0) {
            LayoutUtils.whenLaidOut(layout.actions) {
                setupScrollViewPadding()
            }
        } else if (layout.header.height == 0) {
            LayoutUtils.whenLaidOut(layout.header) {
                setupScrollViewPadding()
            }
        } else {
            layout.scrollView.setPadding(
                layout.scrollView.paddingLeft,
                layout.header.height,
                layout.scrollView.paddingRight,
                layout.scrollView.paddingBottom
            )
        }
    }

    private fun setupViews() {
        layout.header.listener = this
        layout.body.listener = this
        layout.actions.listener = this
        setupScrollViewPadding()
        setupTouchListener()
    }

    fun render(viewState: OfferViewState) {
        // render sends the state to the header and the actions, and the view data together with
        // the mobile and selected-offer values to the header and the body.
        layout.header.updateState(viewState.state)
        layout.header.bindData(
            headerViewData = viewState.viewData.headerViewData,
            mobileIsSelected = viewState.mobileIsSelected,
            offerSelected = viewState.selectedOffer,
        )
        layout.body.bindViewData(
            viewData = viewState.viewData,
            mobileIsSelected = viewState.mobileIsSelected,
            offerSelected = viewState.selectedOffer
        )
        layout.actions.updateState(viewState.state)
    }

    private object LayoutIdHolder {
        private val LAYOUT_ID =
            R.layout.view_offer

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIdHolder.getLayoutId()
    }

    override fun initViews() {
        setupViews()
    }

    override fun onOptionValueSelected(
        value: Any,
        option: OfferOption,
        from: OfferBodyView
    ) {
        // The child callbacks are relayed to OfferViewListener methods, some under other names:
        // for example, RGPD info goes to onBodyLongClicked and adding a driver goes to
        // onBodyDismissed.
        listener?.onValueChanged(value = value, option = option, from = this)
    }

    override fun onDriverToggled(id: Int, enable: Boolean, from: OfferBodyView) {
        listener?.onItemEnabledChanged(id = id, enable = enable, from = this)
    }

    override fun onOptionToggled(isOn: Boolean, option: OfferOption, from: OfferBodyView) {
        listener?.onToggleChanged(isOn = isOn, option = option, from = this)
    }

    /**
     * Offer actions listener events
     */

    override fun onFirstButtonClick(from: OfferActionsView) {
        listener?.onActionClicked(from = this)
    }

    /**
     * Body listener events
     */

    override fun onDetailClicked(from: OfferBodyView) {
        listener?.onBodyClicked(from = this)
    }

    override fun onRgpdInfoRequested(from: OfferBodyView) {
        listener?.onBodyLongClicked(from = this)
    }

    override fun onAddDriverRequested(from: OfferBodyView) {
        listener?.onBodyDismissed(from = this)
    }

    override fun onVariabilitiesDetailRequested(from: OfferBodyView) {
        listener?.onSwitchChanged(from = this)
    }

    override fun onVariabilitiesSelected(from: OfferBodyView) {
        listener?.onBodyAction(from = this)
    }

    override fun onVariabilitiesChanged(from: OfferBodyView) {
        listener?.onBodyExpanded(from = this)
    }

    override fun onMobileToggled(value: Boolean, from: OfferBodyView) {
        listener?.onBodyToggle(value = value, from = this)
    }

    override fun onOptionsRequested(from: OfferBodyView) {
        // This callback is handled inside the view with no listener call: the scroll view jumps
        // with fullScroll.
        layout.scrollView.fullScroll(130)
    }

    /**
     * Header listener events
     */

    override fun onOfferSelected(selectOffer: OfferCard, from: OfferHeaderView) {
        listener?.onOfferSelected(selectOffer = selectOffer, from = this)
    }

    override fun onSecondButtonClick(from: OfferActionsView) {
        listener?.onActionsChanged(from = this)
    }

    override fun onDriverSelected(id: Int, from: OfferBodyView) {
        listener?.onBodyItemSelected(id = id, from = this)
    }

    override fun onVariabilitiesRemoved(from: OfferBodyView) {
        listener?.onBodyRefreshed(from = this)
    }
}
