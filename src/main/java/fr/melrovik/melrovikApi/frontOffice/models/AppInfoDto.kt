package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable
import androidx.annotation.Keep

/**
 * App Info with environment and version
 */
@Serializable
@Keep
data class AppInfoDto(
    var env:String,
    var version: String,
)
