// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

class TokenRequest(
    val configuration: AuthorizationServiceConfiguration,
    val grantType: String,
    val authorizationCode: String? = null,
    val refreshToken: String? = null,
)
