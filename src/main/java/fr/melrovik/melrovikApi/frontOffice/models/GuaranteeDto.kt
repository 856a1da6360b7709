package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Guarantee information
 * @property adnCode guarantee codename
 * @property price guarantee cost
 * @property name guarantee name, optional
 */
@Serializable
@Keep
data class GuaranteeDto(
    var adnCode: String,
    var price: Double,
    var name: String? = null
)
