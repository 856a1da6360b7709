package app.exclusion2

/**
 * The view model of an exclusion screen (AdvisorNeededExclusionFragment): its primary and
 * secondary buttons, and the back and close of its navigation bar. Each kind tells its own
 * navigation listener which one was used, passing itself.
 */
abstract class BaseVelveNexModel {

    abstract fun onPrimaryButtonClicked()

    abstract fun onSecondaryButtonClicked()

    /** Back on the navigation bar. */
    abstract fun onStart()

    /** Close on the navigation bar. */
    abstract fun onStop()
}
