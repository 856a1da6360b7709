/*
 * Builds AssistanceDispatcherTypeContext values and maps them through
 * AssistanceDispatcherViewMapper. It checks two things: which contact the mode and contract
 * ownership select, and that each type's image and title match
 * AssistanceTypeChoiceMapper.logoAndName.
 */
package app.assistance.model

import app.assistance11.AssistanceMode
import app.assistance11.AssistanceType
import app.assistance9.AssistanceDispatcherContext.AssistanceDispatcherTypeContext
import assistance4.AssistanceTypeChoiceMapper
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistance dispatcher opened from a type: who is reached, and the assister shown as on the type choice screen. */
@RunWith(RobolectricTestRunner::class)
class AssistanceDispatcherViewMapperTest {

    /**
     * Wraps the type, mode and contract flag in the context that the mapper reads.
     */
    private fun map(type: AssistanceType, mode: AssistanceMode, hasContracts: Boolean) =
        AssistanceDispatcherViewMapper.map(AssistanceDispatcherTypeContext(type, mode, hasContracts))

    @Test
    fun partnerContactOnlyInDefaultModeWithContractsElseThePhone() {
        // Default mode with contracts is the case that reaches the partner.
        val partner = map(AssistanceType.CarFentaRen, AssistanceMode.Default, hasContracts = true)
        assertEquals(AssistanceContact.PartnerContact, partner.type)
        assertEquals(R.string.preview_contact_doctor_payment_message_success_cta, partner.button)

        // Without contracts, the same type falls back to a phone number held in two forms, one to
        // dial and one to display, and it hides the agreement card.
        val noContracts = map(AssistanceType.CarFentaRen, AssistanceMode.Default, hasContracts = false)
        assertEquals(AssistanceContact.Phone("+33199000003", "01 99 00 00 03"), noContracts.type)
        assertEquals(R.string.preview_contact_doctor_error_picker_not_found, noContracts.button)
        assertEquals(false, noContracts.showAgreementCard)

        // In offline mode the view exposes the display form of the phone number, even though the
        // user has contracts.
        val offline = map(AssistanceType.CarAxaAssistance0km, AssistanceMode.Offline, hasContracts = true)
        assertEquals("01 99 00 00 01", offline.phoneDisplay)
        // For this type, default mode without contracts goes to the agency, not to a phone number.
        assertEquals(AssistanceContact.AgencyContact, map(AssistanceType.CarAxaAssistance0km, AssistanceMode.Default, false).type)
    }

    @Test
    fun logoAndNameAreTheTypeChoiceScreens() {
        // The type's name is the assertion message, so a failure names the entry whose logo or
        // title differs.
        for (type in AssistanceType.entries) {
            val view = map(type, AssistanceMode.Default, hasContracts = true)
            assertEquals(type.name, AssistanceTypeChoiceMapper.logoAndName(type), view.image to view.title)
        }
        // Worked example: for the moto type, the shared pair is the Mondial drawable and title,
        // and the navigation bar shows the bike string.
        val moto = map(AssistanceType.MotoMondialAssistance, AssistanceMode.Default, true)
        assertEquals(R.drawable.ic_mondial_assistance to R.string.assistance_card_title_mondial_assistance, moto.image to moto.title)
        assertEquals(R.string.contract_details_bike, moto.navBarTitle)
    }
}
