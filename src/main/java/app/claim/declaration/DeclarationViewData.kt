/*
 * Models the four visual states of a declared claim as a sealed hierarchy. Each subclass fixes its
 * icon, title, footer actions and screen tracker in the superclass constructor, so callers pass
 * only the data that varies. Default and WaitingForVouchers build the garage card the same way and
 * differ in title, trackers and primary footer action. Refused and
 * ContractConformWithoutGarageSelected never show a garage card.
 */
package app.claim.declaration

import garage2.GSGarage as Garage
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.text2.joinNonBlank
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.garage.GarageCardViewData
import fr.melrovik.app.R

/**
 * description and info are open so the data subclasses can override them as primary-constructor
 * properties, which puts them into equals, hashCode and copy; the same values are also passed up
 * here.
 */
sealed class DeclarationViewData(
    val icon: Int,
    val title: Int,
    open val description: String,
    open val info: String?,
    val garageCardViewData: GarageCardViewData?,
    val calnoRiaTrackerClick: ClickEvent?,
    val footerViewData: ClaimDeclaredFooterViewData,
    val trackerView: TrackerView,
) {

    /**
     * When canBookAppointment is false, all three secondary footer fields become null together
     * through takeIf, leaving only the documents action.
     */
    data class Default(
        override val description: String,
        val canBookAppointment: Boolean,
        private val garage: Garage?,
        private val garageAppointment: GarageAppointment?,
    ) : DeclarationViewData(
        icon = R.drawable.ic_check_circle_outline,
        title = R.string.claim_nature_declared,
        description = description,
        info = null,
        garageCardViewData = if (garage != null) {
            /**
             * Built only for a non-null garage. actorType shows the choose-garage text until an
             * appointment exists; actorName passes the distance (null when unknown) and the name
             * to joinNonBlank; flag is set only for approved garages.
             */
            GarageCardViewData(
                actorType = if (garageAppointment == null) R.string.common_chooseYourGarage else R.string.claim_detail_cta_plan_intervention_with_garage_GINA_button,
                actorName = listOf(garage.distanceFromAddress?.toString(), garage.name).joinNonBlank(),
                actorLocation = garage.town,
                actorImage = R.drawable.ic_external_link,
                flag = R.string.selectGarageCard_isApprovedGarage_text.takeIf { garage.isApproved },
                actionImage = R.drawable.ic_calendar_today,
                appointment = garageAppointment?.dateTime
            )
        } else {
            // With no garage the card is omitted, yet the garage-details click event below is
            // still set.
            null
        },
        calnoRiaTrackerClick = ClickEvent.clickDeclarationGarageDetails(),
        footerViewData = ClaimDeclaredFooterViewData(
            primaryActionText = R.string.documents_list_menu,
            primaryTrackerClick = ClickEvent.clickDeclarationDocuments(),
            secondaryActionImage = R.drawable.ic_euro_symbol.takeIf { canBookAppointment },
            secondaryActionText = R.string.landing_taboo_contractByPhone2.takeIf { canBookAppointment },
            secondaryTrackerClick = ClickEvent.clickDeclarationTalkMechanic().takeIf { canBookAppointment }
        ),
        trackerView = TrackerView.CLAIM_DECLARATION_GARAGE,

        )

    /**
     * Uses the same garage card logic as Default but differs in title, the voucher primary action
     * and voucher-specific trackers; the factory uses it when the contract is not compliant.
     */
    data class WaitingForVouchers(
        override val description: String,
        val canBookAppointment: Boolean,
        private val garage: Garage?,
        private val garageAppointment: GarageAppointment?,
    ) : DeclarationViewData(
        icon = R.drawable.ic_check_circle_outline,
        title = R.string.claims_detail_statusCardTitle_inProgress,
        description = description,
        info = null,
        garageCardViewData = if (garage != null) {
            GarageCardViewData(
                actorType = if (garageAppointment == null) R.string.common_chooseYourGarage else R.string.claim_detail_cta_plan_intervention_with_garage_GINA_button,
                actorName = listOf(garage.distanceFromAddress?.toString(), garage.name).joinNonBlank(),
                actorLocation = garage.town,
                actorImage = R.drawable.ic_external_link,
                flag = R.string.selectGarageCard_isApprovedGarage_text.takeIf { garage.isApproved },
                actionImage = R.drawable.ic_calendar_today,
                appointment = garageAppointment?.dateTime
            )
        } else {
            null
        },
        calnoRiaTrackerClick = ClickEvent.clickWaitingVoucherDeclarationGarageDetails(),
        footerViewData = ClaimDeclaredFooterViewData(
            primaryActionText = R.string.common_haveAVoucher,
            primaryTrackerClick = ClickEvent.clickVoucherWaitingClaimForVoucher(),
            secondaryActionImage = R.drawable.ic_euro_symbol.takeIf { canBookAppointment },
            secondaryActionText = R.string.landing_taboo_contractByPhone2.takeIf { canBookAppointment },
            secondaryTrackerClick = ClickEvent.clickVoucherWaitingTalkMechanic().takeIf { canBookAppointment }
        ),
        trackerView = TrackerView.CLAIM_DECLARATION_WAITING_FOR_VOUCHER
    )

    /**
     * Overrides info so a closed Car claim can carry an extra message; there is no garage card and
     * no garage-details click event.
     */
    data class Refused(
        override val description: String,
        override val info: String?,
        val canBookAppointment: Boolean
    ) : DeclarationViewData(
        icon = R.drawable.ic_info,
        title = R.string.claim_declared_closed_abandon,
        description = description,
        info = info,
        garageCardViewData = null,
        calnoRiaTrackerClick = null,
        footerViewData = ClaimDeclaredFooterViewData(
            primaryActionText = R.string.claim_declared_closed_update_action,
            primaryTrackerClick = ClickEvent.clickClaimDeclaredUpdateRequest(),
            secondaryActionImage = R.drawable.ic_euro_symbol.takeIf { canBookAppointment },
            secondaryActionText = R.string.landing_taboo_contractByPhone2.takeIf { canBookAppointment },
            secondaryTrackerClick = ClickEvent.clickClaimDeclaredTalkMechanic().takeIf { canBookAppointment }
        ),
        trackerView = TrackerView.CLAIM_DECLARATION_REFUSED
    )

    /**
     * The only subclass with no secondary footer action at all: those defaults stay null whatever
     * the contract type, and the primary action leads to choosing a garage.
     */
    data class ContractConformWithoutGarageSelected(
        override val description: String
    ) : DeclarationViewData(
        icon = R.drawable.ic_check_circle_outline,
        title = R.string.claim_declared_with_vouchers_title,
        description = description,
        info = null,
        garageCardViewData = null,
        calnoRiaTrackerClick = null,
        footerViewData = ClaimDeclaredFooterViewData(
            primaryActionText = R.string.claim_declared_with_no_vouchers_action,
            primaryTrackerClick = ClickEvent.clickDeclarationChooseGarage(),
        ),
        trackerView = TrackerView.CLAIM_DECLARATION_CONTRACT_CONFORM_WITHOUT_GARAGE
    )
}
