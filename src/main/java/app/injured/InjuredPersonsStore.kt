/*
 * In-memory injured-persons state that counts as complete once hasInjured is set to true or false,
 * whatever the list holds.
 */
package app.injured

class InjuredPersonsStore(
    override var hasInjured: Boolean? = null,
    override var injuredPersonsList: List<CalmeBex> = emptyList(),
) : InjuredPersonsState {
    override var claimId: String? = null
    override fun isComplete(): Boolean = hasInjured != null
}
