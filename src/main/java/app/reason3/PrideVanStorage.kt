/*
 * Reason storage that counts as complete once any text, even an empty string, is set.
 */
package app.reason3

data class PrideVanStorage(
    override var text: String? = null,
) : MutableReasonStorage {
    override fun isComplete(): Boolean = text != null
}
