/*
 * Turns an assistance dispatcher context into the view data for the dispatcher screen. A type
 * context is mapped from a fixed table per AssistanceType, with hard-coded agreement documents and
 * phone numbers. A contract context is mapped from the stored assistance entity and its contract.
 * In both paths, the mode and the assister's readiness or contracts decide whether the screen
 * offers a partner or agency contact or a phone call, and the button label follows that choice. An
 * unknown assister throws.
 */
package app.assistance.model

import app.assistance11.AssistanceAgreement
import app.assistance11.AssistanceMode
import app.assistance11.AssistanceType
import app.assistance9.AssistanceDispatcherContext
import app.contract.proof.toContractType
import app.phone2.PhoneRegionProvider
import app.tracking2.TrackerView
import assistance4.AssistanceTypeChoiceMapper
import assistance5.AssistanceProvider
import fr.melrovik.app.commons.contract.ContractType
import region.Country
import fr.melrovik.app.R

object AssistanceDispatcherViewMapper {

    /**
     * The when has no else branch, so these two subtypes must cover every context; a new subtype
     * must be added here.
     */
    fun map(context: AssistanceDispatcherContext): AssistanceDispatcherViewData {
        return when (context) {
            is AssistanceDispatcherContext.AssistanceDispatcherTypeContext -> mapStandaloneState(context)
            is AssistanceDispatcherContext.AssistanceDispatcherContractContext -> mapContractState(context)
        }
    }

    private fun mapStandaloneState(context: AssistanceDispatcherContext.AssistanceDispatcherTypeContext): AssistanceDispatcherViewData {
        val assistanceType = context.assistanceType
        // The assister's logo and name come from the table that the type choice screen reads.
        val (image, title) = AssistanceTypeChoiceMapper.logoAndName(assistanceType)
        // This when is an expression without else, so a new AssistanceType will not compile until
        // it gets a branch here.
        return when (assistanceType) {
            AssistanceType.CarAxaAssistance0km, AssistanceType.CarAxaAssistance50km,
            AssistanceType.CarAxaElectricityAssistanceKm0, AssistanceType.CarAxaElectricityAssistanceKm50 -> {
                val type: AssistanceContact
                val button: Int
                // Only the Default mode gives the agency contact and its button. Any other mode,
                // for example Offline, falls back to the phone number and the call button.
                if (context.mode == AssistanceMode.Default) {
                    TrackerView.FACTORY.prisaLiaPage
                    type = AssistanceContact.AgencyContact
                    button = R.string.preview_contact_doctor_payment_message_success_cta
                } else {
                    TrackerView.FACTORY.assistanceContactPage
                    type = AssistanceContact.Phone("+33199000001", "01 99 00 00 01")
                    button = R.string.preview_contact_doctor_error_picker_not_found
                }
                // The else branch only satisfies exhaustiveness: the outer branch admits just
                // these four types, so it cannot be reached.
                val stringRes = when (assistanceType) {
                    AssistanceType.CarAxaAssistance0km, AssistanceType.CarAxaAssistance50km -> "https://insurance.example/fr/documents/assistance/axa-assistance-auto-convention.pdf"
                    AssistanceType.CarAxaElectricityAssistanceKm0, AssistanceType.CarAxaElectricityAssistanceKm50 -> "https://insurance.example/fr/documents/assistance/axa-assistance-elec-auto-convention.pdf"
                    else -> error("Wrong assistance type : $assistanceType")
                }
                // Arguments are positional, in the data class order: nav bar title, image, title,
                // description, showAgreementCard, button, agreement, contact. Here
                // showAgreementCard follows hasContracts, while the contract path ties it to the
                // presence of a convention.
                AssistanceDispatcherViewData(
                    R.string.contract_details_car,
                    image,
                    title,
                    R.string.assistance_custom_description,
                    context.hasContracts,
                    button,
                    AssistanceAgreement(stringRes, ContractType.Car),
                    type
                )
            }
            // The home assistance always offers the phone contact, whatever the mode.
            AssistanceType.HouseFentaRen -> AssistanceDispatcherViewData(
                R.string.contract_details_home,
                image,
                title,
                R.string.assistance_custom_description,
                context.hasContracts,
                R.string.preview_contact_doctor_error_picker_not_found,
                AssistanceAgreement(
                    "https://insurance.example/fr/documents/assistance/europ-assistance-mrh-convention.pdf",
                    ContractType.Mrh
                ),
                AssistanceContact.Phone("+33199000003", "01 99 00 00 03")
            )

            AssistanceType.CarMondialAssistance0km, AssistanceType.CarMondialAssistance50km -> AssistanceDispatcherViewData(
                R.string.contract_details_car,
                image,
                title,
                R.string.assistance_custom_description,
                context.hasContracts,
                R.string.preview_contact_doctor_error_picker_not_found,
                AssistanceAgreement(
                    "https://insurance.example/fr/documents/assistance/mondial-assistance-car-convention.pdf",
                    ContractType.Car
                ),
                AssistanceContact.Phone("+33199000004", "01 99 00 00 04")
            )
            // Both the moto and the cyclo types use the Motorbike contract type and the same phone
            // contact; only the agreement document differs.
            AssistanceType.MotoMondialAssistance, AssistanceType.CycloMondialAssistance -> {
                val stringRes = when (assistanceType) {
                    AssistanceType.MotoMondialAssistance -> "https://insurance.example/fr/documents/assistance/mondial-assistance-moto-convention.pdf"
                    AssistanceType.CycloMondialAssistance -> "https://insurance.example/fr/documents/assistance/mondial-assistance-cyclo-convention.pdf"
                    else -> error("Wrong assistance type : $assistanceType")
                }
                AssistanceDispatcherViewData(
                    R.string.contract_details_bike,
                    image,
                    title,
                    R.string.assistance_custom_description,
                    context.hasContracts,
                    R.string.preview_contact_doctor_error_picker_not_found,
                    AssistanceAgreement(stringRes, ContractType.Motorbike),
                    AssistanceContact.Phone("+33199000002", "01 99 00 00 02")
                )
            }
            AssistanceType.CarFentaRen -> {
                val type: AssistanceContact
                val button: Int
                // Unlike the Axa branch, the partner contact also requires hasContracts. For
                // example, Default mode with no contracts gives the phone contact and the call
                // button.
                if (context.mode == AssistanceMode.Default && context.hasContracts) {
                    TrackerView.FACTORY.prisaLiaPage
                    type = AssistanceContact.PartnerContact
                    button = R.string.preview_contact_doctor_payment_message_success_cta
                } else {
                    TrackerView.FACTORY.assistanceContactPage
                    type = AssistanceContact.Phone("+33199000003", "01 99 00 00 03")
                    button = R.string.preview_contact_doctor_error_picker_not_found
                }
                AssistanceDispatcherViewData(
                    R.string.contract_details_car,
                    image,
                    title,
                    R.string.assistance_custom_description,
                    context.hasContracts,
                    button,
                    AssistanceAgreement(
                        "https://insurance.example/fr/documents/assistance/europ-assistance-auto-convention-1.pdf",
                        ContractType.Car
                    ),
                    type
                )
            }
        }
    }

    /**
     * The context holds the assistance entity and its contract.
     */
    private fun mapContractState(context: AssistanceDispatcherContext.AssistanceDispatcherContractContext): AssistanceDispatcherViewData {
        val assistance = context.assistance
        val assistanceEntity = assistance.assistance
        val contractEntity = assistance.contract
        val isEuropAssisterReady = assistanceEntity.capabilities?.webAppCapabilities?.isAvailable ?: false && context.mode != AssistanceMode.Offline
        val isAxaAssisterReady = assistanceEntity.capabilities?.webAppCapabilities?.isAvailable ?: false && context.mode != AssistanceMode.Offline
        // The button uses the same two conditions as the first two branches of type, so the web
        // contact label always comes with PartnerContact or AgencyContact.
        val button = when {
            (isEuropAssisterReady && assistanceEntity.assister == AssistanceProvider.FentaRen) ||
                (isAxaAssisterReady && assistanceEntity.assister == AssistanceProvider.Axa) -> R.string.preview_contact_doctor_payment_message_success_cta
            else -> R.string.preview_contact_doctor_error_picker_not_found
        }
        val phoneNumber = assistanceEntity.phoneNumber
        // The first matching branch wins, so a ready assister takes priority over a stored phone
        // number. For example, a ready Axa entity with a phone number gives AgencyContact, while a
        // Mondial entity with a number gives Phone with its national format.
        val type = when {
            isEuropAssisterReady && assistanceEntity.assister == AssistanceProvider.FentaRen -> AssistanceContact.PartnerContact
            isAxaAssisterReady && assistanceEntity.assister == AssistanceProvider.Axa -> AssistanceContact.AgencyContact
            phoneNumber != null -> AssistanceContact.Phone(
                phoneNumber,
                PhoneRegionProvider.formatterFor(Country.France).formatNumberToNational(phoneNumber, true)
            )

            else -> AssistanceContact.NoContact
        }
        // A null convention gives a null agreement and, further down, showAgreementCard = false.
        val description = assistanceEntity.convention?.let {
            AssistanceAgreement(it, contractEntity.toContractType())
        }
        val image: Int
        val title: Int
        // Both vals are assigned in each branch, which the compiler accepts only because this when
        // covers every AssistanceProvider.
        when (assistanceEntity.assister) {
            AssistanceProvider.MondialAssistance -> {
                image = R.drawable.ic_mondial_assistance
                title = R.string.assistance_card_title_mondial_assistance
            }
            AssistanceProvider.FentaRen -> {
                image = R.drawable.ic_europ_assistance
                title = R.string.assistance_card_title_europ_assistance
            }
            AssistanceProvider.Axa -> {
                image = R.drawable.ic_axa
                title = R.string.assistance_card_title_axa
            }
            // error throws IllegalStateException, so mapping an unknown assister fails after the
            // button and contact have already been computed.
            AssistanceProvider.Unknown -> error("Assister is unknown, should not happen.")
        }
        return AssistanceDispatcherViewData(
            navBarTitle = when (contractEntity.toContractType()) {
                ContractType.Car -> R.string.contract_details_car
                ContractType.Motorbike -> R.string.contract_details_bike
                ContractType.Pno, ContractType.Mrh -> R.string.contract_details_home
                else -> R.string.tab_health
            },
            image = image,
            title = title,
            description = R.string.assistance_custom_description,
            showAgreementCard = assistanceEntity.convention != null,
            button = button,
            agreement = description,
            type = type
        )
    }
}
