/*
 * Declares link, privacy policy, dismiss and contact-selection actions an implementer handles.
 */
package app.contact

import consent.viewmodel.ConsentViewModelBase

interface ContactActions {
    fun openLink(link: String)
    fun openPrivacyPolicy()
    fun dismiss()
    fun onContactSelected(from: ConsentViewModelBase)
}
