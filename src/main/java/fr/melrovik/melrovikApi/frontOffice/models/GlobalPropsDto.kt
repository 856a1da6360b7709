/*
 * Serializable record of device and app context; every field is nullable and defaults to null, so
 * any subset may be set.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable
import androidx.annotation.Keep

@Serializable
@Keep
data class GlobalPropsDto(
    var locale: String?= null,
    var os: OSInfoDto ?= null,
    var model: String?= null,
    var app: AppInfoDto ?= null,
    var isDeviceEligible: Boolean? = null,
    var contractMobileReference: String?= null
)
