/*
 * Keeps witnesses and claim id in memory; complete once persons is non-null.
 */
package app.witness

class InMemoryPersonStorage(override var persons: List<WitnessPerson>? = null) : PersonStorage {
    override var claimId: String? = null
    override fun isComplete(): Boolean = persons != null
}
