/*
 * Holds a motorbike's technical specification as mutable fields that all have defaults, so it can
 * be built empty and filled in later; MotorbikeVehicleEntity embeds it.
 */
package app.vehicle

import androidx.annotation.Keep

/**
 * brand, model and category default to empty strings and wheels and weight to zero, while the four
 * displacement and power values stay null until set. The toString override lists every field in
 * declaration order.
 */
@Keep
data class MotorbikeTechnicalSpecificationEntity(
    var brand: String = "",
    var model: String = "",
    var category: String = "",
    var wheels: Int = 0,
    var weight: Int = 0,
    var realCC: String? = null,
    var commercialCC: String? = null,
    var realPowerCEE: String? = null,
    var realPowerDIN: String? = null,
) {

    /**
     * ***************************************************************************************
     * *********************************** OVERRIDE ******************************************
     * ***************************************************************************************
     */

    override fun toString(): String =
        "MotorbikeTechnicalSpecificationEntity(" +
                "brand=$brand, " +
                "model=$model, " +
                "category=$category, " +
                "wheels=$wheels, " +
                "weight=$weight, " +
                "realCC=$realCC, " +
                "commercialCC=$commercialCC, " +
                "realPowerCEE=$realPowerCEE, " +
                "realPowerDIN=$realPowerDIN)"
}
