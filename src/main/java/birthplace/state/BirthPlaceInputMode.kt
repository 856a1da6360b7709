package birthplace.state

/**
 * Whether the birth place is picked by search or typed in by hand; derived from the country.
 */
enum class BirthPlaceInputMode {
    /**
     * Chosen only for the codes listed in SBirthPlaceViewState.inputMode.
     */
    SEARCH,
    MANUAL
}
