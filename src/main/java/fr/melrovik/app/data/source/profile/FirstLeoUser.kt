package fr.melrovik.app.data.source.profile

import androidx.annotation.Keep
import app.user.fullName
import kotlinx.serialization.Serializable

/**
 * The signed-in or anonymous customer, as the user mappers build it from the backend's customer
 * and as it is kept, as JSON, under the "FirstLeoUser" preference. The token is the user key
 * that the backend gives the customer.
 */
@Serializable
@Keep
data class FirstLeoUser(
    var token: String? = null,
    var login: String? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var username: String? = null,
    var email: String? = null,
    var mobilenumber: String? = null,
    var avatar: String? = null,
    var sex: String? = null,
    var birthdate: Long? = null,
    var zipCode: String? = null,
    var city: String? = null,
    var address: String? = null,
    var isAnonymous: Boolean,
    var device: Device? = null
) {
    val userKey: String?
        get() = token

    fun getFullName(): String = fullName()
}
