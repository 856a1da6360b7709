/*
 * Immutable snapshot the view model emits; updates go through copy so the StateFlow sees a new
 * value.
 */
package animal.declaration

import java.time.LocalDate

data class AnimalTypeViewState(
    val typeList: List<AnimalType>,
    val dateOfPotentialDuplicate: LocalDate?,
    val isLoading: Boolean,
) {
    override fun toString(): String =
        "CDAnimalViewState(typeList=$typeList, dateOfPotentialDuplicate=$dateOfPotentialDuplicate, isLoading=$isLoading)"
}
