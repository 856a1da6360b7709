// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

import android.content.Intent
import android.net.Uri

class AuthorizationException(
    val type: Int,
    val code: Int,
    val error: String?,
    val errorDescription: String?,
    val errorUri: Uri?,
) : Exception(error ?: errorDescription) {

    object TokenRequestErrors {
        @JvmField
        val INVALID_GRANT = AuthorizationException(TYPE_OAUTH_TOKEN_ERROR, 2002, "invalid_grant", null, null)
    }

    override fun equals(other: Any?): Boolean =
        other is AuthorizationException && other.type == type && other.code == code

    override fun hashCode(): Int = 31 * type + code

    companion object {
        const val TYPE_OAUTH_AUTHORIZATION_ERROR = 1
        const val TYPE_OAUTH_TOKEN_ERROR = 2
        const val EXTRA_EXCEPTION = "net.openid.appauth.AuthorizationException"

        /**
         * The extra is read here as plain text, used as both error and description with code 0;
         * AppAuth parses a JSON-encoded exception instead.
         */
        @JvmStatic
        fun fromIntent(data: Intent): AuthorizationException? =
            data.getStringExtra(EXTRA_EXCEPTION)?.let { AuthorizationException(TYPE_OAUTH_AUTHORIZATION_ERROR, 0, it, it, null) }
    }
}
