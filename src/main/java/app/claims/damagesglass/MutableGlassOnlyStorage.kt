/*
 * Keeps the answer in memory and counts as complete once value holds true or false.
 */
package app.claims.damagesglass

class MutableGlassOnlyStorage(
    override var value: Boolean?,
) : GlassOnlyStorage {
    override var claimId: String? = null
    override fun isComplete(): Boolean = value != null
}
