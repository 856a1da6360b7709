package app.address.form

import app.address.validation.FieldValidator
import fr.melrovik.app.R

class AddressFormMapper(
    private val addressValidator: FieldValidator,
) {
    /**
     * Every failing field gets the same validation_invalid message, whatever check failed.
     */
    private fun toFormField(value: String?, isError: Boolean): AddressFieldValue {
        return if (isError) {
            AddressFieldValue.Error(value, R.string.validation_invalid)
        } else {
            AddressFieldValue.Valid(value)
        }
    }

    /**
     * Maps individual address fields to AddressFormViewData.
     * This is the core mapping function that handles validation and creates appropriate AddressFieldValue instances.
     *
     * @param address The street address (required)
     * @param additional Additional address information (e.g., apartment, building)
     * @param zipCode Postal code
     * @param city City name
     * @return AddressFormViewData with fields mapped and sealed classes applied
     */
    fun mapFields(
        address: String?,
        additional: String?,
        zipCode: String?,
        city: String?,
    ): AddressFormViewData {
        // AddressOnly requires all four inputs to be null; a single empty string switches the form
        // to FullAddress.
        val inputState =
            if (address == null && additional == null && zipCode == null && city == null) {
                AddressFormMode.AddressOnly
            } else {
                AddressFormMode.FullAddress
            }

        val addressValid = addressValidator.isNotBlank(address)
        val zipCodeValid = addressValidator.isValidPostalCode(zipCode)
        val cityValid = addressValidator.isValidName(city)

        // The additional field never affects form validity.
        val isFormValid = addressValid && zipCodeValid && cityValid

        // Zip code and city errors are hidden while their value is null, so untouched fields stay
        // unflagged; the street has no such exemption.
        return AddressFormViewData(
            inputState,
            toFormField(address, !addressValid),
            toFormField(additional, false),
            toFormField(zipCode, !zipCodeValid && zipCode != null),
            toFormField(city, !cityValid && city != null),
            isFormValid,
        )
    }

    /**
     * Maps an Address object to AddressFormViewData.
     * Extracts individual fields from Address and delegates to mapFields.
     *
     *
     * @param address The Address object to map (can be null)
     * @return AddressFormViewData with fields mapped and sealed classes applied
     */
    fun mapAddress(address: Address?): AddressFormViewData {
        // A null address returns the default view data: empty fields shown as valid, but isValid
        // false.
        if (address == null) return AddressFormViewData(AddressFormMode.AddressOnly)
        return mapFields(
            address.address,
            address.additional,
            address.zipCode,
            address.city,
        )
    }

    /**
     * Maps an AddressPrediction SearchResultPrediction to AddressFormViewData.
     * Extracts data from the API result and delegates to mapFields.
     *
     * @param addressPrediction The SearchResultPrediction to map
     * @return AddressFormViewData with fields mapped and sealed classes applied
     */
    fun mapPrediction(
        addressPrediction: AddressPrediction.SearchResultPrediction,
    ): AddressFormViewData {
        val addressResult = addressPrediction.searchResult
        // Number and street are joined by a space, e.g. "12" and "Main St" give "12 Main St"; trim
        // removes the space when number is empty.
        return mapFields(
            "${addressResult.number} ${addressResult.street}".trim(),
            null,
            addressResult.zipCode,
            addressResult.city,
        )
    }

    /**
     * Maps an AddressPrediction FreeTextPrediction to AddressFormViewData.
     * Uses the user input as the address value and leaves the other fields empty.
     *
     * @param addressPrediction The FreeTextPrediction to map
     * @return AddressFormViewData with fields mapped and sealed classes applied
     */
    fun mapFreeText(addressPrediction: AddressPrediction.FreeTextPrediction): AddressFormViewData {
        // Only the address is filled, so the mode is FullAddress; zip code and city stay
        // unflagged, though validity still depends on the validators.
        return mapFields(
            addressPrediction.userInput,
            null,
            null,
            null,
        )
    }
}
