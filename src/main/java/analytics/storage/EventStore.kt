/*
 * Persists analytics events through AddressSheet: contracts are serialized to JSON and saved as
 * StoredEvent rows, later flagged as sent, pruned by age or by sent count, and unsent rows are
 * read oldest first.
 */
package analytics.storage

import app.attribute.Contract
import app.attribute.StoredEvent
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.TimeUnit

internal class EventStore(
    private val databaseHelper: AddressSheet,
    private val eventAdapter: JsonAdapter<Contract>
) {

    fun saveEvents(events: Collection<Contract>) = events.forEach { databaseHelper.save(StoredEvent(eventAdapter.toJson(it))) }

    fun markAsSent(events: Collection<StoredEvent>) = events.forEach {
        it.isSent = true
        databaseHelper.save(it)
    }

    fun deleteEventsOlderThan(eventsOfflineStorageLifetime: Int) {
        // Cutoff in epoch millis; a lifetime of 7 subtracts 604,800,000 ms.
        val time = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(eventsOfflineStorageLifetime.toLong())
        databaseHelper.delete("time < ?", time.toString())
    }

    fun deleteOldSentEvents(limit: Int) {
        // Keeps the newest limit sent rows: the subquery picks the sent _id just past them, and
        // that row and all older sent rows go; with limit or fewer sent rows it returns no row and
        // nothing is deleted.
        val sql = "isSent = 1 AND _id <= (SELECT _id FROM events WHERE isSent = 1 ORDER by _id DESC LIMIT 1 OFFSET ?)"
        databaseHelper.delete(sql, limit.toString())
    }

    fun getUnsentEvents() = databaseHelper.query(
            selection = "isSent = 0",
            orderBy = "time ASC"
    )
}
