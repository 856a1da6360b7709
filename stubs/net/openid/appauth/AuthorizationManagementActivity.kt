// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * This activity is empty here: it neither opens the authorization intent nor returns a result,
 * unlike AppAuth's.
 */
class AuthorizationManagementActivity : Activity() {
    companion object {
        @JvmStatic
        fun createStartForResultIntent(context: Context, request: Any, authIntent: Intent): Intent =
            Intent(context, AuthorizationManagementActivity::class.java)
                .putExtra("authIntent", authIntent)
                .putExtra("authRequest", request.toString())
    }
}
