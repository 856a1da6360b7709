// Stand-in for the AppsFlyer SDK's conversion listener (com.appsflyer:af-android-sdk, not served by
// Maven Central). The stand-in SDK never calls it: it finds no conversion.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(installData: Map<String, Any>?)
    fun onConversionDataFail(error: String)
    fun onAppOpenAttribution(attributionData: Map<String, String>)
    fun onAttributionFailure(error: String)
}
