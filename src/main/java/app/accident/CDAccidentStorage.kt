/*
 * Keeps the chosen type; complete once set, and claimId starts as null.
 */
package app.accident

data class CDAccidentStorage(
    override var value: AccidentType?
) : AccidentStorage {
    override var claimId: String? = null
    override fun isComplete(): Boolean = value != null
}
