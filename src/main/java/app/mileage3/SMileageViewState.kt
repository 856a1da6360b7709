package app.mileage3

import app.text2.formatThousands

data class SMileageViewState(
    val lowMileageDriverFormulaKm: Int,
    val value: Int?,
    val nextEnable: Boolean
) {
    /**
     * Null while no value is entered. For example, value 12000 with a 5000 km threshold shows
     * 17000.formatThousands().
     */
    val formattedNextMileage: String?
        get() = value?.let { (it + lowMileageDriverFormulaKm).formatThousands() }
    val formattedLowMileage: String
        get() = lowMileageDriverFormulaKm.formatThousands()
}
