// Stand-in for the Piano Analytics SDK (io.piano.android:analytics), which Maven Central doesn't
// serve here. An audience-measurement service: nothing leaves the machine. It keeps the events it is
// sent, with the context properties and user current at sending, in memory; its visitor id is a
// random UUID drawn at init.
package io.piano.android.analytics

import android.content.Context
import io.piano.android.analytics.model.ContextProperty
import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.PropertyName
import io.piano.android.analytics.model.User
import io.piano.android.consents.PianoConsents
import java.util.UUID

class Configuration private constructor(val collectDomain: String, val site: Int) {
    class Builder(private val collectDomain: String, private val site: Int) {
        fun build(): Configuration = Configuration(collectDomain, site)
    }
}

/** Context properties added to every event sent after them; non-persistent ones to the next only. */
class ContextPropertiesStorage {
    private val contextProperties = mutableListOf<ContextProperty>()

    fun add(property: ContextProperty) {
        contextProperties += property
    }

    fun deleteByKey(key: PropertyName) {
        contextProperties.replaceAll { it.copy(properties = it.properties.filterTo(mutableSetOf()) { p -> p.name != key }) }
        contextProperties.removeAll { it.properties.isEmpty() }
    }

    internal fun takeAll(): List<ContextProperty> =
        contextProperties.toList().also { contextProperties.removeAll { !it.persistent } }
}

class UserStorage {
    var currentUser: User? = null
}

class PianoAnalytics private constructor(
    val configuration: Configuration,
    val pianoConsents: PianoConsents?,
) {
    /** An event as sent: the event, and the context properties and user that went with it. */
    data class SentEvent(val event: Event, val contextProperties: List<ContextProperty>, val user: User?)

    val visitorId: String? = UUID.randomUUID().toString()
    val contextPropertiesStorage = ContextPropertiesStorage()
    val userStorage = UserStorage()
    val sentEvents: MutableList<SentEvent> = mutableListOf()

    fun sendEvents(vararg events: Event) {
        val context = contextPropertiesStorage.takeAll()
        events.forEach { sentEvents += SentEvent(it, context, userStorage.currentUser) }
    }

    companion object {
        private var instance: PianoAnalytics? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, configuration: Configuration, pianoConsents: PianoConsents? = null): PianoAnalytics =
            PianoAnalytics(configuration, pianoConsents).also { instance = it }

        @JvmStatic
        fun getInstance(): PianoAnalytics = checkNotNull(instance) { "Piano Analytics SDK is not initialized" }
    }
}
