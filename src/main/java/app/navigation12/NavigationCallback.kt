/*
 * Callbacks for opening a URL or failing, naming the presenter that asked.
 */
package app.navigation12

import app.sponsorship6.SponsorshipPresenterBase

interface NavigationCallback {
    fun onUrlOpened(url:String,from: SponsorshipPresenterBase)
    fun onFailure(from: SponsorshipPresenterBase)
}
