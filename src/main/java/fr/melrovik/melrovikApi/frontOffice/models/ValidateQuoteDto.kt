/*
 * Serializable data holder in which only selectedOptionId is required; every other field defaults
 * to null, so input may omit those keys.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops R8 or ProGuard from stripping the class.
 */
@Serializable
@Keep
data class ValidateQuoteDto(var selectedOptionId: String,
                            var firstleo: FirstleoDto? = null,
                            var mobileSelectedOptionId: String? = null,
                            var sendEmail: Boolean? = null,
                            var isFromApi: Boolean? = null,
                            var creatorId: String? = null,)
