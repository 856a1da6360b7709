/*
 * Holds the beneficiary list plus whether a partner or a housemate may still be added.
 */
package beneficiaries2

data class BeneficiariesViewData(
    val beneficiaries: List<Beneficiary>,
    val canAddPartner: Boolean,
    val canAddHouseMate: Boolean
)
