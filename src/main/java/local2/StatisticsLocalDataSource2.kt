/*
 * Keeps app statistics as one JSON string in shared preferences under the key "statistics".
 * Update, clear and replace calls are queued as events on an unlimited channel. One collector in
 * coroutineScope applies them in order, so each update sees the cache that the previous event
 * left. Reads come from a StateFlow built from a preference LiveData whose values are decoded from
 * the same key, seeded with the value read when the object is built. Because writes are applied
 * asynchronously, a read made just after a write call may still return the old value.
 */
package local2

import android.content.SharedPreferences
import androidx.lifecycle.asFlow
import app.preferences.PreferenceLiveData
import app.statistics.extensions.normalizeCounts
import app.statistics.extensions.orDefault
import coroutines.CoroutineContextProvider
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import preferences.AppPreferences as GlobalPreferences
import app.preferences.store.PreferencesStore

class StatisticsLocalDataSource2(
    private val globalSharedPreference: GlobalPreferences,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineDispatchers.io + SupervisorJob()),
) : StatisticsLocalDataSource {

    private sealed class StatisticsEvent {
        data class Update(val updateCompletion: ((statistics: Statistics) -> Statistics)?) : StatisticsEvent()
        object Clear : StatisticsEvent()
        data class Replace(val statistics: Statistics) : StatisticsEvent()
    }

    /**
     * Unlimited capacity means trySend never fails for lack of room, so no queued write is lost
     * while the collector is busy.
     */
    private val events = Channel<StatisticsEvent>(capacity = Channel.UNLIMITED)

    /**
     * Declared before statisticsState because property initializers run in order and stateIn reads
     * this value as its initialValue. It is read synchronously on the constructing thread.
     */
    var cachedStatistics: Statistics? = readCachedStatistics()
        private set

    /**
     * Eagerly starts collecting as soon as the object is built, so value is filled before any
     * subscriber exists.
     */
    private val statisticsState: StateFlow<Statistics?> = statisticsFlow()
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = cachedStatistics,
        )

    /**
     * Placed after the property initializers so that events and cachedStatistics exist before the
     * collector starts.
     */
    init {
        observeEvents()
    }

    /**
     * Returns null for a missing key, an empty string or a string that fails to decode. Only a
     * successful decode is normalized.
     */
    private fun readCachedStatistics(): Statistics? {
        return globalSharedPreference.sharedPreferences.getString("statistics", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { serialized ->
                try {
                    globalSharedPreference.json.decodeFromString(Statistics.serializer(), serialized)
                } catch (e: SerializationException) {
                    null
                }
            }
            ?.normalizeCounts()
    }

    private fun statisticsFlow(): Flow<Statistics> {
        return StatisticsPreference(
            key = "statistics",
            defaultValue = Statistics(),
            store = globalSharedPreference,
            statisticsClass = Statistics::class.java,
            sharedPreferences = globalSharedPreference.sharedPreferences,
        ).asFlow()
    }

    /**
     * A null statistics, or one whose encoding throws, passes null to setString. cachedStatistics
     * is still set to the given value in both cases.
     */
    private fun saveStatistics(statistics: Statistics?) {
        globalSharedPreference.setString(
            key = "statistics",
            value = statistics?.let { encoded ->
                try {
                    globalSharedPreference.json.encodeToString(serializer(Statistics::class.java), encoded)
                } catch (e: SerializationException) {
                    null
                }
            },
        )
        cachedStatistics = statistics
    }

    private fun observeEvents() {
        events
            .receiveAsFlow()
            .onEach { event ->
                when (event) {
                    // After a clear, the next Update starts from orDefault() instead of the old
                    // counts.
                    StatisticsEvent.Clear -> {
                        globalSharedPreference.remove("statistics")
                        cachedStatistics = null
                    }

                    is StatisticsEvent.Update -> {
                        // Counts are normalized before the callback sees them. For example, a null
                        // cache becomes orDefault() and is then passed to updateCompletion.
                        val currentStatistics = cachedStatistics
                            ?.normalizeCounts()
                            .orDefault()
                        // A null callback saves nothing. The callback's result is normalized
                        // again, so a callback can't store unnormalized counts.
                        event.updateCompletion?.invoke(currentStatistics)?.let { updatedStatistics ->
                            saveStatistics(updatedStatistics.normalizeCounts())
                        }
                    }

                    is StatisticsEvent.Replace -> saveStatistics(event.statistics.normalizeCounts())
                }
            }
            .launchIn(coroutineScope)
    }

    private fun dispatchUpdate(event: StatisticsEvent) {
        // Callers return at once. An unlimited channel accepts each event without suspending,
        // in call order.
        events.trySend(event)
    }

    override fun updateStatistics(updateCompletion: (statistics: Statistics) -> Statistics) {
        dispatchUpdate(StatisticsEvent.Update(updateCompletion))
    }

    /**
     * Returns the StateFlow's current value, not cachedStatistics, so it can lag behind queued
     * events.
     */
    override fun getStatistics(): Statistics? {
        return statisticsState.value
    }

    override fun observeStatistics(): StateFlow<Statistics?> {
        return statisticsState
    }

    override fun clear() {
        dispatchUpdate(StatisticsEvent.Clear)
    }

    override fun replaceStatistics(statisticsToReplace: Statistics) {
        dispatchUpdate(StatisticsEvent.Replace(statisticsToReplace))
    }

    private class StatisticsPreference(
        key: String,
        private val defaultValue: Statistics,
        private val store: PreferencesStore,
        private val statisticsClass: java.lang.Class<Statistics>,
        sharedPreferences: SharedPreferences,
    ) : PreferenceLiveData<Statistics>(sharedPreferences, key, defaultValue) {

        // Falls back to the default given at construction, not to defValue
        override fun readValue(key: String, defValue: Statistics): Statistics {
            val raw = store.sharedPreferences.getString(key, null)
            // Missing, empty and undecodable strings all end up as defaultValue, a plain
            // Statistics(). Unlike readCachedStatistics, this path never yields null and doesn't
            // normalize counts.
            val decoded = raw
                ?.takeIf { it.isNotEmpty() }
                ?.let { serialized ->
                    try {
                        store.json.decodeFromString(Statistics.serializer(), serialized)
                    } catch (e: SerializationException) {
                        null
                    }
                }

            return decoded ?: defaultValue
        }
    }
}
