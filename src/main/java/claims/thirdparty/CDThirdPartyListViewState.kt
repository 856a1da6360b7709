/*
 * Pairs a list of third-party persons with a loading flag.
 */
package claims.thirdparty

data class CDThirdPartyListViewState(
    val persons: List<ThirdPartyPerson>,
    val isLoading: Boolean
) {
    /**
     * Recomputed on each read, so it always matches the current persons list.
     */
    val hasPersons: Boolean
        get() = persons.isNotEmpty()
}
