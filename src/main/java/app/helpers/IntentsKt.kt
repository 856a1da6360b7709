/*
 * Context extensions that start external activities, all funnelling into launchIntent.
 * launchIntent applies the flags, optionally wraps the intent in a chooser, and turns
 * ActivityNotFoundException into a logged false return plus an optional callback. launchUriString
 * and launchUri only build the Intent from a string or a Uri. launchUriOrFallback and
 * openGoogleMaps chain a second launch when the first finds no handler.
 */
package app.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri
import app.logging.Logger

fun Context.openAppStore() {
    val uri = "market://details?id=com.example.app"
    val uriActivityNotFound = "https://play.google.com/store/apps/details?id=com.example.app"
    // The store-scheme URI is tried first; the web address is launched only if no activity handles
    // it.
    launchUriOrFallback(uri, uriActivityNotFound = uriActivityNotFound)
}

internal fun Context.sendEmail(emailAddress: String): Boolean {
    val intent = Intent().apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        type = "message/rfc822"
    }
    // Because a chooser is used, the flags from launchIntent are set on the chooser intent, while
    // the inner intent keeps the NEW_TASK flag set here.
    return launchIntent(intent, chooser = IntentChooser())
}

internal fun Context.openGoogleMaps(latitude: Double, longitude: Double): Boolean {
    val uri = "geo:$latitude,$longitude?q=$latitude,$longitude".toUri()
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // Setting the package means only that maps app can match. If it is absent, the web
        // fallback runs and this returns false even when the fallback opens.
        setPackage("com.google.android.apps.maps")
    }

    return launchIntent(intent, onActivityNotFound = {
        openGoogleMapsFallback(latitude, longitude)
    })
}

private fun Context.openGoogleMapsFallback(latitude: Double, longitude: Double) {
    val intent = Intent()
        .apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://maps.google.com/maps?saddr=$latitude,$longitude")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    launchIntent(intent, chooser = IntentChooser())
}

internal fun Context.launchUriOrFallback(
    uri: String,
    action: String = Intent.ACTION_VIEW,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
    uriActivityNotFound: String,
    actionActivityNotFound: String = Intent.ACTION_VIEW,
    flagsActivityNotFound: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
) {
    // The fallback launch passes no handler of its own, so if it also fails the error is only
    // logged.
    launchUriString(uri, action, flags, onActivityNotFound = {
        launchUriStringFallback(uriActivityNotFound, actionActivityNotFound, flagsActivityNotFound)
    })
}

internal fun Context.launchIntent(
    intent: Intent,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
    onActivityNotFound: (() -> Unit)? = null,
    chooser: IntentChooser? = null,
): Boolean =
    try {
        var finalIntent = when (chooser) {
            null -> intent
            else -> Intent.createChooser(intent, chooser.title)
        }
        // Assigning flags replaces any flags the intent already had instead of adding to them.
        finalIntent = finalIntent.apply { this.flags = flags }
        startActivity(finalIntent)
        true
    } catch (e: ActivityNotFoundException) {
        Logger.logThrowable("Context.launchIntent", e)
        onActivityNotFound?.invoke()
        false
    }

internal fun Context.launchUri(
    uri: Uri,
    action: String = Intent.ACTION_VIEW,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
    onActivityNotFound: (() -> Unit)? = null,
    chooser: IntentChooser? = null,
): Boolean =
    launchIntent(
        intent = Intent(action, uri),
        flags = flags,
        onActivityNotFound = onActivityNotFound,
        chooser = chooser
    )

internal fun Context.launchUriString(
    uri: String,
    action: String = Intent.ACTION_VIEW,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
    onActivityNotFound: (() -> Unit)? = null,
    chooser: IntentChooser? = null,
): Boolean =
    launchUri(
        uri = uri.toUri(),
        action = action,
        flags = flags,
        onActivityNotFound = onActivityNotFound,
        chooser = chooser
    )

private fun Context.launchUriStringFallback(uri: String, action: String, flags: Int) {
    launchUriString(uri = uri, action = action, flags = flags)
}

/**
 * Opens url in the app that handles it (the browser for web addresses); false when none does.
 */
fun Context.openUrl(url: String): Boolean = launchUriString(url)

internal fun Context.openNotificationSettings() {
    val packageName = packageName
    val intent = Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The app's own package name tells the settings screen which app's notification settings
        // to show.
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
    launchIntent(intent)
}

internal fun dialPhone(context: Context, phoneNumber: String): Boolean =
    context.launchUriString(uri = "tel:$phoneNumber", action = Intent.ACTION_DIAL)

internal fun Context.shareText(subject: String, text: String): Boolean {
    val intent = Intent().apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        type = "text/plain"
    }
    return launchIntent(intent, chooser = IntentChooser())
}
