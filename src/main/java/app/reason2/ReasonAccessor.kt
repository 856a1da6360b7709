/*
 * Contract to store a reason string and read it back, possibly null.
 */
package app.reason2

interface ReasonAccessor {
    fun saveReason(reason: String)
    fun readReason(): String?
}
