package app.address.mapping

import app.address.form.AddressPrediction
import app.domain.TextAlertState
import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.garage.location2.GSDalroLioAddressViewData as DalroLioAddressViewData
import app.garage.location2.GSGarageSearchLocationProposalViewData as GarageSearchLocationProposalViewData
import app.address.form.Address as Address2
import app.validation.BlankAddressValidator
import app.validation.BlankValueValidator
import app.validation.RequiredFieldValidator
import fr.melrovik.melrovikApi.frontOffice.models.SearchAddressResult

/**
 * Central mapping object for address data transformations.
 */
object AddressMapper {

    /**
     * Converts a search result prediction to DalroLioAddressViewData.
     *
     * Address = number + street, trimmed; the street alone when the number is blank.
     */
    fun fromPrediction(addressPrediction: AddressPrediction.SearchResultPrediction): DalroLioAddressViewData {
        val apiResult: SearchAddressResult = addressPrediction.searchResult

        // Construire l'adresse à partir du numéro et de la rue
        val fullAddress = if (apiResult.number.isNullOrBlank()) {
            // Example: a blank number and street " Main Street " give "Main Street"; number "12"
            // gives "12 Main Street". Only the outer ends are trimmed.
            apiResult.street.trim()
        } else {
            "${apiResult.number} ${apiResult.street}".trim()
        }

        // Extract raw city and zipcode - no auto-corrections
        val city = apiResult.city
        val zipCode = apiResult.zipCode

        // Apply validation using shared validators
        val addressValidation = BlankAddressValidator.validate(fullAddress)
        // Each field has its own validator and state type: an alert for the address, an error for
        // the zip code, a badge for the city.
        val zipCodeValidation = RequiredFieldValidator.validate(zipCode)
        val cityValidation = BlankValueValidator.validate(city)

        return DalroLioAddressViewData(
            address = TextAlertState(fullAddress, addressValidation),
            zipCode = TextErrorState(zipCode, zipCodeValidation),
            city = TextBadgeState(city, cityValidation)
        )
    }

    /**
     * Converts GarageSearchLocationProposalViewData to DalroLioAddressViewData.
     */
    fun fromProposal(proposal: GarageSearchLocationProposalViewData): DalroLioAddressViewData {
        // The fields are taken as they stand; nothing is joined or trimmed, unlike in
        // fromPrediction.
        val fullAddress = proposal.address
        val city = proposal.city
        val zipCode = proposal.zipCode

        // Apply validation using shared validators
        val addressValidation = BlankAddressValidator.validate(fullAddress)
        val zipCodeValidation = RequiredFieldValidator.validate(zipCode)
        val cityValidation = BlankValueValidator.validate(city)

        return DalroLioAddressViewData(
            address = TextAlertState(fullAddress, addressValidation),
            zipCode = TextErrorState(zipCode, zipCodeValidation),
            city = TextBadgeState(city, cityValidation)
        )
    }

    /**
     * Converts Address2 to DalroLioAddressViewData.
     * Returns the default view data when gsAddress is null.
     */
    fun fromGsAddress(gsAddress: Address2?): DalroLioAddressViewData {
        // A null address returns the default view data and runs no validator.
        if (gsAddress == null) {
            return DalroLioAddressViewData()
        }

        val fullAddress = gsAddress.address
        val city = gsAddress.city
        val zipCode = gsAddress.zipCode

        // Apply validation using shared validators
        val addressValidation = BlankAddressValidator.validate(fullAddress)
        val zipCodeValidation = RequiredFieldValidator.validate(zipCode)
        val cityValidation = BlankValueValidator.validate(city)

        return DalroLioAddressViewData(
            address = TextAlertState(fullAddress, addressValidation),
            zipCode = TextErrorState(zipCode, zipCodeValidation),
            city = TextBadgeState(city, cityValidation)
        )
    }

    /**
     * Converts DalroLioAddressViewData to Address2.
     * Returns null if any field is null or blank.
     */
    fun toGsAddress(viewData: DalroLioAddressViewData): Address2? {
        // Values are not trimmed, so surrounding spaces reach Address2 unchanged.
        val fullAddress = viewData.address.value
        val city = viewData.city.value
        val zipCode = viewData.zipCode.value

        // Blank counts as absent. Whitespace-only input gives null, never a partly filled
        // Address2.
        if (fullAddress.isNullOrBlank() || city.isNullOrBlank() || zipCode.isNullOrBlank()) {
            return null
        }

        return Address2(
            address = fullAddress,
            city = city,
            zipCode = zipCode
        )
    }
}
