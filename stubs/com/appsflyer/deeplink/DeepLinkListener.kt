// Stand-in for the AppsFlyer SDK's deep link types (com.appsflyer:af-android-sdk, not served by
// Maven Central). The stand-in SDK resolves no deep link of its own.
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(deepLinkResult: DeepLinkResult)
}

class DeepLink(val deepLinkValue: String?)

class DeepLinkResult(val deepLink: DeepLink, val error: Error?) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
    enum class Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }

    val status: Status
        get() = when {
            error != null -> Status.ERROR
            deepLink.deepLinkValue != null -> Status.FOUND
            else -> Status.NOT_FOUND
        }
}
