package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The `YoungDriverDto` type.
 */
@Serializable
@Keep
data class YoungDriverDto (
    var name: String,
    var lastName: String,
    var email: String,
    var phoneNumber: String,
    var effectDate: String,
    var estimationId: String
)
