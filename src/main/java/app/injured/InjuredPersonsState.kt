package app.injured

import claim2.ClaimStorage

/**
 * Claim storage for the injured-persons step; the list may be empty.
 */
interface InjuredPersonsState : ClaimStorage {
    /**
     * Tri-state flag:
     * - `true` - injured person exists
     * - `false` - injured person does not exist
     * - `null` - unknown
     */
    var hasInjured: Boolean?

    /**
     * Entered injured persons.
     */
    var injuredPersonsList: List<CalmeBex>
}
