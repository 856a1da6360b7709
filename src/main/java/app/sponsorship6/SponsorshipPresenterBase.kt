/*
 * Contract of a sponsorship presenter: link opening, back navigation and a duration.
 */
package app.sponsorship6

import app.common.viewmodel.LifecycleAwareBase

abstract class SponsorshipPresenterBase : LifecycleAwareBase() {
    abstract fun openLink(text: String)
    abstract val duration: Long
    abstract fun goBack()
}
