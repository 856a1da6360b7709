/*
 * Opens an SMS composer addressed to the phone number, with the body prefilled, and returns the
 * result of launchIntent.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

object SmsSender {
    @JvmStatic
    fun sendSms(
        context: Context,
        phone: String,
        body: String
    ): Boolean {
        val uri = Uri.parse("smsto:$phone")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", body)
        return context.launchIntent(intent)
    }
}
