package app.brarerix.webchat

import environment2.EnvironmentConfig
import android.net.Uri
import fr.melrovik.app.data.source.profile.FirstLeoUser

class BrarerixUrlBuilder(private val environmentConfig: EnvironmentConfig) {

    /**
     * Builds brarerix url with user hash verification
     */
    fun buildUrl(user: FirstLeoUser? = null, userHash: String? = null, enableCloseButton: Boolean, hasContracts: Boolean = false): BrarerixViewData {
        val baseUrl = environmentConfig.getBaseUrl()
        // The map keeps insertion order, so the query string lists parameters in the order they
        // are added below.
        val parametersMap = mutableMapOf<String, String>()

        /**
         * Add specific parameters to have a working url
         */
        parametersMap["appId"] = environmentConfig.getAppId()
        parametersMap["device"] = "MOBILE"
        parametersMap["enableClose"] = enableCloseButton.toString()
        parametersMap["zoom"] = false.toString()
        parametersMap["scope"] = "ALL"
        parametersMap["landingScreen"] = "LAST_CONVERSATION"
        parametersMap["skin"] = "MODERN"
        parametersMap["webview"] = "true"

        // Any missing piece falls back to anonymous: a null user, an anonymous user or a null hash
        // all send only the marker set to NO, so no identity fields go out without a hash.
        if(user==null || user.isAnonymous || userHash==null) {
            // For an anonymous user
            parametersMap["userContext__c_64ccf7543070a10ffedbcdec"] = "NO"
        } else {
            // For a non anonymous user
            parametersMap["user_id"] = user.userKey?.toString() ?: ""
            // Like user_id above, a null profile field becomes an empty value rather than the text
            // null.
            parametersMap["user_firstName"] = user.firstname?.toString() ?: ""
            parametersMap["user_lastName"] = user.lastname?.toString() ?: ""
            parametersMap["user_email"] = user.email?.toString() ?: ""
            parametersMap["user_phoneNo"] = user.mobilenumber?.toString() ?: ""
            parametersMap["user_hash"] = userHash
            parametersMap["userContext__c_64fefeedf5ac346c7d861c6d"] = user.userKey?.toString() ?: ""
            // CUSTOM DATA: hasContract YES/NO
            parametersMap["userContext__c_64ccf77d3070a10ffedbed2c"] = when (hasContracts) {
                true -> "YES"
                false -> "NO"
            }
            parametersMap["userContext__c_64ccf7543070a10ffedbcdec"] = "YES"
        }

        /**
         * Create final url string
         */
        return BrarerixViewData(
            baseUrl+"?"+parametersMap.map {
            "${it.key}=${Uri.encode(it.value, "@")}"
            }.joinToString("&")
        )
    }
}
