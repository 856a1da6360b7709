/*
 * Binds each of three screen objects to a fixed TrackerView from the factory, so callers pick a
 * screen and read its tracking view.
 */
package bankdetails

import app.tracking2.TrackerView

sealed class TrackedScreen(val trackerView: TrackerView) {
    /**
     * The first view is read as a property, while the other two are built by calls when their
     * object is initialised.
     */
    object ScreenOne : TrackedScreen(TrackerView.FACTORY.bankDetailsPage)
    object ScreenTwo : TrackedScreen(TrackerView.FACTORY.bankDetailsValidationPage())
    object ScreenThree : TrackedScreen(TrackerView.FACTORY.bankDetailsConfirmationPage())
}
