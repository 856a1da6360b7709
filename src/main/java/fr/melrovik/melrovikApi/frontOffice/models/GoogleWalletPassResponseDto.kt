/*
 * Serializable response with one required token, so decoding input that lacks it fails.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable
import androidx.annotation.Keep

@Keep
@Serializable
data class GoogleWalletPassResponseDto(var token: String)
