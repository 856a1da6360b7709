/*
 * Gives the possible results of an assistance lookup: a single type, several candidate types, no
 * match, or not supported.
 */
package app.assistance11

sealed class AssistanceLookupResult {
    data class Found(val assistanceType: AssistanceType) : AssistanceLookupResult()
    data class MultipleMatches(val assistanceTypes: List<AssistanceType>) : AssistanceLookupResult()
    object NoMatch : AssistanceLookupResult()
    object NotSupported : AssistanceLookupResult()
}
