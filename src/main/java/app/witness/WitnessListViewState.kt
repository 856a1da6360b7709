package app.witness

/**
 * État de l'écran de la liste des témoins.
 */
data class WitnessListViewState(
    val persons: kotlin.collections.List<WitnessPerson>,
    val isLoading: Boolean
) {
    // Propriétés calculées
    val hasPersons: Boolean
        get() = persons.isNotEmpty()

    /**
     * Overrides the generated text; every person is printed, so output grows with the list.
     */
    override fun toString(): String {
        return "CDWitnessListViewState(persons=$persons, isLoading=$isLoading)"
    }
}
