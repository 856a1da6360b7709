// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

class TokenResponse(
    @JvmField val accessToken: String?,
    @JvmField val idToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val accessTokenExpirationTime: Long?,
)
