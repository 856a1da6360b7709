package app.mileage3

import app.text2.formatThousands

data class SMileageViewState(
    val lowMileageDriverFormulaKm: Int,
    val value: Int?,
    val nextEnable: Boolean
) {
    /**
     * Null while no value is entered. For example, value 12000 with a 5000 km threshold shows
     * formatThousands(17000).
     */
    val formattedNextMileage: String?
        get() = value?.let { formatThousands(it + lowMileageDriverFormulaKm) }
    val formattedLowMileage: String
        get() = formatThousands(lowMileageDriverFormulaKm)
}
