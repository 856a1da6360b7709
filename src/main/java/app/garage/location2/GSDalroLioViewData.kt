/*
 * Screen state for choosing a garage search location, combining entered address fields, proposals,
 * a nullable action and a dialog flag.
 */
package app.garage.location2

public data class GSDalroLioViewData(
    val addressViewData: GSDalroLioAddressViewData = GSDalroLioAddressViewData(),
    val addressProposals: List<GSGarageSearchLocationProposalViewData> = emptyList(),
    val action: DalroLioAction?,
    val showNonPartnerConsequencesDialog: Boolean = false,
) {
    /**
     * True only when proposals exist and the address field is null or blank, so typing an address
     * hides proposals.
     */
    val hasSelectableProposals: Boolean
        get() = addressProposals.isNotEmpty() && addressViewData.address.value.isNullOrBlank()

    /**
     * Reads the address field, not city; always the opposite of the blank check above.
     */
    val hasCityEntered: Boolean
        get() = !addressViewData.address.value.isNullOrBlank()
}
