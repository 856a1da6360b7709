package app.peldanix

/**
 * Holds the display values for one quote row, with the monthly and yearly prices kept as raw
 * numbers.
 */
data class PeldaNixListItemViewData(
    val quoteId: String,
    val productIcon: Int,
    val title: String,
    val subtitle: String,
    val offerLabel: String,
    val isLowMileageDriver: Boolean,
    val monthlyPrice: Double,
    val yearlyPrice: Double,
    val isValid: Boolean,
    val validityDescription: String
)
