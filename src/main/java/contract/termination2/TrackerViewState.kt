/*
 * Wraps each tracker view variant in a sealed singleton case; each object holds the view that its
 * matching TrackerView.FACTORY method returns when the object is first initialised.
 */
package contract.termination2

import app.tracking2.TrackerView

sealed class TrackerViewState(val trackerView: TrackerView) {

    object Standard : TrackerViewState(TrackerView.FACTORY.standardView())
    object Premium : TrackerViewState(TrackerView.FACTORY.premiumView())
    object Basic : TrackerViewState(TrackerView.FACTORY.basicView())
    object Extended : TrackerViewState(TrackerView.FACTORY.extendedView())
    object Minimal : TrackerViewState(TrackerView.FACTORY.minimalView())
}
