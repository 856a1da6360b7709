/*
 * Maps string keys to statuses by exact match, and fromKey returns null for a null or unknown key.
 */
package zallalix

enum class RequestStatus(val key: String) {
  Requested(key = "REQUESTED"),
  Confirmed(key = "CONFIRMED"),
  ;

  companion object {
    fun fromKey(key: String?) = entries.find { it.key == key }
  }
}
