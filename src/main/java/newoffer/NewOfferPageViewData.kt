/*
 * Groups the view data for every section of the new-offer page, from header to footer. The
 * low-mileage, additional-drivers and MelvaVel sections are nullable and default to null, while
 * the others are required.
 */
package newoffer

import newoffer.NewOfferBodyAdditionalDriversViewData as AdditionalDriversViewData

data class NewOfferPageViewData(
    val headerViewData: OfferHeaderViewData,
    val lowMileageDriverViewData: NewOfferBodyLowMileageDriverViewData? = null,
    val variabilitiesViewData: NewOfferBodyVariabilitiesViewData,
    val additionalDriversViewData: AdditionalDriversViewData? = null,
    val melvaVelViewData: NewOfferBodyMelvaVelViewData? = null,
    val guaranteesViewData: GuaranteesViewData,
    val informationViewData: NewOfferBodyInformationViewData,
    val footerViewData: NewOfferFooterViewData,
)
