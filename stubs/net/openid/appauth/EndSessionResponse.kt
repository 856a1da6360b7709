// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

import android.content.Intent

class EndSessionResponse private constructor(val state: String?) {
    companion object {
        @JvmStatic
        fun fromIntent(dataIntent: Intent): EndSessionResponse? =
            dataIntent.data?.let { EndSessionResponse(it.getQueryParameter("state")) }
    }
}
