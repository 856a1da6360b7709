/*
 * Holds the resources and the contact choice that the assistance dispatcher screen displays. Its
 * derived getters read the contact type, so the view can branch between phone and partner or
 * agency contact without inspecting the sealed class.
 */
package app.assistance.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.assistance11.AssistanceAgreement

data class AssistanceDispatcherViewData(
    @StringRes val navBarTitle: Int,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int?,
    val showAgreementCard: Boolean,
    @StringRes val button: Int,
    val agreement: AssistanceAgreement?,
    val type: AssistanceContact
) {
    val phoneDisplay get() = (type as? AssistanceContact.Phone)?.display
    val isPhone get() = type is AssistanceContact.Phone
    /**
     * For NoContact, both isPhone and isNonPhoneContact are false, and phoneDisplay is null.
     */
    val isNonPhoneContact get() = type is AssistanceContact.PartnerContact || type is AssistanceContact.AgencyContact
}
