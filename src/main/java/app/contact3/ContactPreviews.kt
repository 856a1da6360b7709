/*
 * Renders the contact sheet in Compose previews with fixed sample data, each wrapped in AppTheme
 * so the app's colors and typography apply. Every preview builds an AssistanceDispatcherViewData
 * and passes it to ShowContactSheet. Both callbacks are left at their empty defaults, so tapping
 * the button or the card does nothing here. Three previews use a phone contact with no agreement,
 * and QuaviNixPreview adds a car agreement so the agreement card branch is drawn.
 */
package app.contact3

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.assistance.model.AssistanceContact.Phone as PhoneContact
import app.assistance.model.AssistanceDispatcherViewData
import app.assistance11.AssistanceAgreement
import app.theme.AppTheme
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.R

/**
 * Only groups the preview functions and holds no state.
 */
object ContactPreviews {

    @Preview("Contact Sheet - Phone Contact")
    @Composable
    fun PhoneContactPreview(
    ) {
        // showAgreementCard is true but agreement is null, so the check in ContactDetails fails
        // and no agreement card is drawn; only the title, image and description blocks depend on
        // this data.
        AppTheme {
            ShowContactSheet(
                data = AssistanceDispatcherViewData(
                    navBarTitle = R.string.world_assistance,
                    image = R.drawable.world_assistance_cta,
                    title = R.string.assistance_page_title_phone,
                    button = R.string.continue_button_text,
                    agreement = null,
                    type = PhoneContact(
                        display = "01 00 00 00 01",
                        value = "+33100000001"
                    ),
                    showAgreementCard = true,
                    description = R.string.assistance_page_description_phone
                )
            )
        }
    }
    /**
     * Differs from the first preview only in image, title, description and sample number, so the
     * two layouts can be compared side by side.
     */
    @Preview("Contact Sheet - Phone Contact")
    @Composable
    fun SecondPhoneContactPreview(
    ) {
        AppTheme {
            ShowContactSheet(
                data = AssistanceDispatcherViewData(
                    navBarTitle = R.string.world_assistance,
                    image = R.drawable.ic_round_call,
                    title = R.string.call_contact_title,
                    button = R.string.continue_button_text,
                    agreement = null,
                    type = PhoneContact(
                        display = "01 00 00 00 02",
                        value = "+33100000002"
                    ),
                    showAgreementCard = true,
                    description = R.string.call_contact_description
                )
            )
        }
    }

    @Preview("Contact Sheet - Phone Contact")
    @Composable
    fun ThirdPhoneContactPreview(
    ) {
        // Arguments are passed by name, so their different order here has no effect; agreement is
        // again null, so no card is drawn.
        AppTheme {
            ShowContactSheet(
                data = AssistanceDispatcherViewData(
                    navBarTitle = R.string.emergency_sos_title,
                    image = R.drawable.ic_emergency_Phone,
                    title = R.string.emergency_sos_phone_title,
                    button = R.string.continue_button_text,
                    description = R.string.assistance_emergency_phone_description,
                    showAgreementCard = true,
                    agreement = null,
                    type = PhoneContact(
                        display = "01 00 00 00 03",
                        value = "+33100000003"
                    )
                )
            )
        }
    }

    /**
     * The only preview with a non-null agreement: with showAgreementCard true, the condition in
     * ContactDetails holds and the selectable agreement card with its markdown text is rendered.
     */
    @Preview("Contact Sheet - Car Agreement")
    @Composable
    fun QuaviNixPreview(
    ) {
        AppTheme {
            ShowContactSheet(
                data = AssistanceDispatcherViewData(
                    navBarTitle = R.string.my_assistance_car,
                    image = R.drawable.world_assistance_cta,
                    title = R.string.assistance_page_title_phone,
                    button = R.string.continue_button_text,
                    showAgreementCard = true,
                    agreement = AssistanceAgreement(
                        url = "",
                        contractType = ContractType.Car
                    ),
                    type = PhoneContact(
                        display = "01 00 00 00 01",
                        value = "+33100000001"
                    ),
                    description = R.string.assistance_page_description_car
                )
            )
        }
    }
}
