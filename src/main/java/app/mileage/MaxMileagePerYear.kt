package app.mileage

/**
 * The yearly mileage cap declared for a car: Known with the cap in kilometres, or Unknown.
 */
data class MaxMileagePerYear(val status: PaymentStatus)
