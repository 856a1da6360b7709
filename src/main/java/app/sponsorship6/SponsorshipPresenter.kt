/*
 * Presenter that turns link opening and back navigation into calls on the navigation callback,
 * passing itself each time, and exposes as its duration a value read from the configuration.
 */
package app.sponsorship6

import app.navigation12.NavigationCallback
import featureflags.SponsorshipConfig

class SponsorshipPresenter(
        private val navigation: NavigationCallback,
        private val sponsorshipConfiguration: SponsorshipConfig
) : SponsorshipPresenterBase() {

    /**
     * Set once in init from amountValue and never updated afterwards.
     */
    private val limitMillis: Long
    override fun openLink(text: String) {
        // Links without a scheme are opened as https
        val newLink = if (text.contains("://")) text else "https://$text"
        navigation.onUrlOpened(newLink,this)
    }

    override val duration: Long
        get() = limitMillis

    override fun goBack() {
        // Going back is reported to the callback as a failure.
        navigation.onFailure(this)
    }

    companion object {
        private val TAG = SponsorshipPresenter::class.java.simpleName
    }

    init {
        limitMillis = sponsorshipConfiguration.amountValue
    }
}
