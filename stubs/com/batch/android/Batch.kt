// Stand-in for the Batch SDK (com.batch.android:batch-sdk), a push and engagement service that Maven
// Central doesn't serve. Nothing leaves the machine: it keeps the key, opt-in state, data
// collection settings, profile identifier, attributes and events it is sent, and the pushes it is
// asked to show, in memory. A push it is asked to show is posted as Batch posts it: the message's
// "title" and "msg", in the app's channel override, with the app's icons and colour; tapping it
// opens the deeplink of its "com.batch" payload ("l") in the app, or else the app's launch screen.
package com.batch.android

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.json.JSONObject
import com.google.firebase.messaging.RemoteMessage

object Batch {
    var apiKey: String? = null
        private set
    var isOptedOut: Boolean = false
        private set
    val dataCollection = BatchDataCollectionConfig()

    @JvmStatic
    fun start(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun optIn(context: Context) {
        isOptedOut = false
    }

    @JvmStatic
    fun optOut(context: Context) {
        isOptedOut = true
    }

    @JvmStatic
    fun updateAutomaticDataCollection(editor: (BatchDataCollectionConfig) -> Unit) {
        editor(dataCollection)
    }

    object Profile {
        /** An event as tracked: its name and attributes. */
        data class TrackedEvent(val name: String, val attributes: BatchEventAttributes?)

        var identifier: String? = null
            private set
        val attributes: MutableMap<String, Any> = mutableMapOf()
        val events: MutableList<TrackedEvent> = mutableListOf()

        @JvmStatic
        fun identify(identifier: String?) {
            this.identifier = identifier
        }

        @JvmStatic
        fun editor() = BatchProfileAttributeEditor(attributes)

        @JvmStatic
        fun trackEvent(name: String, attributes: BatchEventAttributes?) {
            // Opted-out users are not tracked, as the real SDK does.
            if (!isOptedOut) events += TrackedEvent(name, attributes)
        }
    }

    object Push {
        /** The key under which Batch's own pushes carry their payload. */
        private const val PAYLOAD_KEY = "com.batch"

        /** The pushes shown, in the order they were displayed. */
        val displayedPushes: MutableList<RemoteMessage> = mutableListOf()

        /** How the app asks pushes to look: kept as set. */
        var smallIconResourceId: Int = 0
            private set
        var largeIcon: Bitmap? = null
            private set
        var isManualDisplay: Boolean = false
            private set
        var notificationsColor: Int = 0
            private set
        private val channelsManager = ChannelsManager()

        @JvmStatic
        fun setSmallIconResourceId(id: Int) { smallIconResourceId = id }

        @JvmStatic
        fun setLargeIcon(icon: Bitmap?) { largeIcon = icon }

        @JvmStatic
        fun setManualDisplay(manualDisplay: Boolean) { isManualDisplay = manualDisplay }

        @JvmStatic
        fun setNotificationsColor(color: Int) { notificationsColor = color }

        @JvmStatic
        fun getChannelsManager(): ChannelsManager = channelsManager

        /** A push is Batch's to show when it carries Batch's payload and the user hasn't opted out. */
        @JvmStatic
        fun shouldDisplayPush(context: Context, message: RemoteMessage): Boolean =
            !isOptedOut && message.data.containsKey(PAYLOAD_KEY)

        @JvmStatic
        fun displayNotification(context: Context, message: RemoteMessage) {
            displayedPushes += message
            val deeplink = message.data[PAYLOAD_KEY]?.let { JSONObject(it).optString("l") }?.takeIf { it.isNotEmpty() }
            val open = deeplink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            val notification = NotificationCompat.Builder(context, channelsManager.channelIdOverride ?: "default")
                .setSmallIcon(smallIconResourceId)
                .setLargeIcon(largeIcon)
                .setColor(notificationsColor)
                .setContentTitle(message.data["title"])
                .setContentText(message.data["msg"])
                .setAutoCancel(true)
                .setContentIntent(open?.let { PendingIntent.getActivity(context, displayedPushes.size, it, PendingIntent.FLAG_IMMUTABLE) })
                .build()
            NotificationManagerCompat.from(context).notify(displayedPushes.size, notification)
        }
    }
}

class BatchDataCollectionConfig {
    var geoIPEnabled: Boolean? = null
        private set
    var deviceBrandEnabled: Boolean? = null
        private set
    var deviceModelEnabled: Boolean? = null
        private set

    fun setGeoIPEnabled(enabled: Boolean) = apply { geoIPEnabled = enabled }
    fun setDeviceBrandEnabled(enabled: Boolean) = apply { deviceBrandEnabled = enabled }
    fun setDeviceModelEnabled(enabled: Boolean) = apply { deviceModelEnabled = enabled }
}

/** Attribute changes are staged and reach the profile on save(). */
class BatchProfileAttributeEditor internal constructor(private val profile: MutableMap<String, Any>) {
    private val staged = mutableMapOf<String, Any>()

    fun setAttribute(key: String, value: String) = apply { staged[key] = value }
    fun setAttribute(key: String, value: Long) = apply { staged[key] = value }
    fun setAttribute(key: String, value: Boolean) = apply { staged[key] = value }
    fun setAttribute(key: String, value: Double) = apply { staged[key] = value }

    fun save() {
        profile.putAll(staged)
        staged.clear()
    }
}

/** The notification channel Batch's pushes go to: the app's override, or none. */
class ChannelsManager {
    var channelIdOverride: String? = null
        private set

    fun setChannelIdOverride(channelId: String?) { channelIdOverride = channelId }
}
