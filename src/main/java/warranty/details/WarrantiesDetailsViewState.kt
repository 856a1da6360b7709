/*
 * Holds warranties-details screen state. Only currentOfferName is required, and the other fields
 * default to false, empty or null.
 */
package warranty.details

data class WarrantiesDetailsViewState(
    val currentOfferName: String,
    val isLoading: Boolean = false,
    val canChangeFormula: Boolean = false,
    val availableWarranties: List<Warranty> = emptyList(),
    val contractDocumentUrl: String? = null,
    val hasError: Boolean = false,
    val title: String = ""
)
