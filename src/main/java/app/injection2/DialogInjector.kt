/*
 * Declares the single dialog injection method that AppInjector inherits.
 */
package app.injection2

import phone.entry.PhoneEntryDialog

interface DialogInjector {

	fun injectSponsorshipInvitationDialog(target: PhoneEntryDialog)
}
