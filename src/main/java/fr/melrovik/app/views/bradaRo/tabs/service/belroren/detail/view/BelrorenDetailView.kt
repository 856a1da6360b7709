/*
 * Fills the detail screen from a state in one pass. bindState sets the title, the product info,
 * two counters, a markdown subtitle, the offer icon and label, an optional status banner and
 * whether the next button is enabled. initViews wires the two button taps to the optional listener
 * once and then sizes the scroll view's bottom padding. That padding is set to the content
 * layout's height, and setting it waits for layout while that height is still zero. Every branch
 * of bindState sets visibility and the enabled flag explicitly, so calling it again for a new
 * state leaves no stale banner or button state.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.ServiceDetailBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.infoView.BelrorenInfoView
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.subview.CounterView
import app.helpers.LayoutUtils
import app.helpers.formatDate
import app.markdown2.markdown
import subscription.belroren.BelrorenDetailViewData
import subscription.belroren.BelrorenDetailViewState

/**
 * Renders a BelrorenDetailViewState into the service_detail layout and forwards the two
 * button taps to listener, which may be null.
 */
class BelrorenDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<ServiceDetailBinding>(context, attrs) {

    /**
     * Null until a host assigns it. The click lambdas read it at tap time, so taps are dropped
     * while it is null and a later assignment takes effect without rewiring.
     */
    var listener: Listener? = null

    override fun getLayoutResId(): Int = R.layout.view_belroren_detail

    override fun initViews() {
        setupListeners()
    }

    /**
     * Sets the scroll view's bottom padding to the content layout's measured height and keeps the
     * other three sides, so a 120 px content height gives 120 px bottom padding. It is only
     * reached from setupListeners and its own deferred retry, so the padding does not follow later
     * size changes.
     */
    private fun updateBottomPadding() {
        if (layout.contentLayout.height == 0) {
            // Not measured yet: retry once the content has been laid out
            LayoutUtils.whenLaidOut(layout.contentLayout) {
                updatePaddingLater()
            }
        } else {
            layout.scrollView.setPadding(
                layout.scrollView.paddingLeft,
                layout.scrollView.paddingTop,
                layout.scrollView.paddingRight,
                layout.contentLayout.height
            )
        }
    }

    /**
     * Only re-enters updateBottomPadding from the laid-out callback, so a height that is still
     * zero schedules another wait.
     */
    private fun updatePaddingLater() {
        updateBottomPadding()
    }

    /**
     * The button lambdas capture nothing but the listener property, and the padding update runs
     * after the listeners are attached.
     */
    private fun setupListeners() {
        layout.submitButton.setOnClickListener { listener?.onInfoRequested() }
        layout.nextButton.setOnClickListener { listener?.onActionClicked() }
        updateBottomPadding()
    }

    internal fun bindState(state: BelrorenDetailViewState) {
        layout.titleView.setTextFromResId(R.string.detail_description_title)

        // When status is null, both counter values below become null and the subtitle is empty.
        val viewData = state.viewData

        layout.productInfoView.setInformation(viewData.productInformation)

        layout.tabCounterView.setCounters(
            CounterView.Model(
                title = R.string.text_days,
                value = viewData.status?.remainingDays
            ),
            CounterView.Model(
                title = R.string.text_periods,
                value = viewData.status?.remainingPeriods
            )
        )

        val status = viewData.status
        // The duration sentence is filled with the yearly day total and then the period total. A
        // reset sentence is added after one space only when resetDate is non-null. For example, 25
        // days and 5 periods with no reset date give just the duration sentence.
        val descriptionText = if (status != null) {
            String.format(
                context.getString(R.string.specialweek_info_with_duration),
                status.totalOfDaysPerYear,
                status.totalOfPeriodsPerYear
            ) + (status.resetDate?.let {
                " ${
                    String.format(
                        context.getString(R.string.counter_information_reset), it.formatDate()
                    )
                }"
            } ?: "")
        } else {
            ""
        }

        layout.subtitleText.markdown(context, descriptionText)

        layout.iconView.setImageResource(viewData.offer.getIconRes())
        layout.descriptionText.markdown(context, viewData.offer.getLabel(context))

        // The banner depends on the state. Idle hides it. InProgress shows endDate in the Info
        // colour. Resupply shows date in the Error colour. Planned shows startDate then endDate in
        // the Warning colour.
        when (val currentState = viewData.state) {

            BelrorenDetailViewData.State.Idle -> layout.infoView.visibility = View.GONE

            is BelrorenDetailViewData.State.InProgress -> {
                layout.infoView.visibility = View.VISIBLE
                layout.infoView.showInfo(
                    context.getString(R.string.specialweek_info_subscription_state_active_title),
                    String.format(
                        context.getString(R.string.specialweek_info_subscription_state_active_subtitle),
                        currentState.endDate
                    ),
                    BelrorenInfoView.State.Info
                )
            }

            is BelrorenDetailViewData.State.Resupply -> {
                layout.infoView.visibility = View.VISIBLE
                layout.infoView.showInfo(
                    context.getString(R.string.specialweek_info_subscription_resupply_title),
                    String.format(
                        context.getString(R.string.specialweek_info_subscription_resupply_subtitle),
                        currentState.date
                    ),
                    BelrorenInfoView.State.Error
                )
            }

            is BelrorenDetailViewData.State.Planned -> {
                layout.infoView.visibility = View.VISIBLE
                layout.infoView.showInfo(
                    context.getString(R.string.specialweek_info_subscription_state_planned_title),
                    String.format(
                        context.getString(R.string.specialweek_info_subscription_state_planned_subtitle),
                        currentState.startDate,
                        currentState.endDate
                    ),
                    BelrorenInfoView.State.Warning
                )
            }
        }

        // Fetching Start disables the next button and shows the counters. Fetching Stop and Ready
        // both hide the counters and enable the button only for Idle, so an in-progress, planned
        // or resupply state keeps it disabled.
        when (val animationState = state.animationState) {
            is BelrorenDetailViewState.AnimationState.Fetching -> {

                when (animationState.state) {
                    BelrorenDetailViewState.AnimationState.AnimationCommand.Start -> {
                        layout.nextButton.isEnabled = false
                        layout.tabCounterView.showCounters()
                    }

                    BelrorenDetailViewState.AnimationState.AnimationCommand.Stop -> {
                        layout.nextButton.isEnabled =
                            viewData.state == BelrorenDetailViewData.State.Idle
                        layout.tabCounterView.hideCounters()
                    }
                }
            }

            is BelrorenDetailViewState.AnimationState.Ready -> {
                layout.nextButton.isEnabled =
                    viewData.state == BelrorenDetailViewData.State.Idle
                layout.tabCounterView.hideCounters()
            }
        }
    }

    /**
     * onInfoRequested comes from submitButton and onActionClicked from nextButton.
     */
    interface Listener {
        fun onInfoRequested()
        fun onActionClicked()
    }

    companion object {
        private val TAG = BelrorenDetailView::class.java.simpleName
    }
}
