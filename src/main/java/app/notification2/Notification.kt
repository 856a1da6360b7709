/*
 * Packs a notification's title and optional body into WorkManager Data under fixed keys. A null
 * body is omitted rather than stored.
 */
package app.notification2

import androidx.work.Data

private typealias StringPair = Pair<String, String>

data class Notification(
  val title: String,
  val body: String?,
) {
  fun toWorkData(): Data {
    return listOfNotNull<StringPair>(
      NOTIFICATION_TITLE to title,
      body?.let { NOTIFICATION_BODY to it }
    ).let {
      Data.Builder()
        .apply { it.forEach { put(it.first, it.second) } }
        .build()
    }
  }

  companion object {
    const val NOTIFICATION_TITLE = "title"
    const val NOTIFICATION_BODY = "body"
  }
}
