package app.deletion.retention

/**
 * Data class representing a benefit to be displayed in the retention screen
 * 
 * @property title Resource ID for the benefit title
 * @property icon Resource ID for the benefit icon
 * @property description Resource ID for the benefit description
 * @property contentDescription Resource ID for accessibility content description
 */
internal data class BenefitsDataView(
    val title: Int,
    val icon: Int,
    val description: Int,
    val contentDescription: Int? = null
)
