/*
 * Serializable profile record of device eligibility and a mobile contract reference.
 */
package fr.melrovik.app.data.source.profile

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either key is absent.
 */
@Serializable
@Keep
data class Device(
    var isDeviceEligible: Boolean? = null,
    var contractMobileReference: String? = null
)
