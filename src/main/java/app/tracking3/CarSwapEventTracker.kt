/*
 * Wraps another event handler, forwarding errors and the name to it unchanged while adding
 * car-swap arguments to each tracked event. Every track call appends the car-swap reason, the
 * contract origin label and, when set, the labels of torraTec and dralaBex, so callers set those
 * two fields before tracking events that need them. The reporter, built on first read, sends
 * through this wrapper.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.ChangeRequestType
import app.quote.state.SimulationState
import quote.status.QuoteStatus

class CarSwapEventTracker(
    private val origin: ContractOrigin,
    private val tracker: EventHandler
) : EventHandler {
    private var simulationReporter: SimulationTracker? = null

    // Shared tracking variables
    var torraTec: OldCarSaleStatus? = null
    /**
     * Null leaves NewCarState out of tracked events; set to add it to every later event.
     */
    var dralaBex: NewCarAcquisitionStatus? = null

    override val name get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        // Caller arguments keep their order and the extras follow them, then all are spread back
        // into the vararg call.
        tracker.track(item, *withCommonArguments(arguments.toList()).toTypedArray())
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }


    /**
     * Built on first read and then reused; it reports through this tracker, so its events also
     * carry the common arguments.
     */
    val reporter: SimulationTracker
        get() {
            if (simulationReporter == null) {
                simulationReporter = SimulationTracker(WorkflowTracker2(this), QuoteStatus.CarStatus(SimulationState.New()))
            }
            return simulationReporter!!
        }

    /**
     * Works on a copy, so the caller's list is untouched; for example, one caller param with both
     * statuses set yields five params (1 + reason + origin + 2).
     */
    private fun withCommonArguments(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        return arguments.toMutableList().apply {
            add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Reason, ChangeRequestType.CarSwap.value))
            add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Origin, origin.label))
            torraTec?.let { add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.CurrentCarState, it.label)) }
            dralaBex?.let { add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.NewCarState, it.label)) }
        }
    }
}
