/*
 * Builds ObvaNixEntity records holding a driver's first name, last name and training type from
 * either of two DTO types. All three public functions share the private practice-type mapping and
 * store the contract id they receive as carDeclarationId.
 */
package mapper

import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import fr.melrovik.melrovikApi.frontOffice.models.ObvaNixDataDto
import fr.melrovik.melrovikApi.frontOffice.models.ObvaNixDto

object ObvaNixMapper {

    /**
     * Matching is exact and case-sensitive, so "professional", null or any unlisted value all
     * become TrainingType.Unknown.
     */
    private fun String?.mapPracticeType(): TrainingType = when (this) {
        "PROFESSIONAL" -> TrainingType.Professional
        "SUPERVISED" -> TrainingType.Supervised
        "EARLY_LEARNING" -> TrainingType.EarlyLearning
        else -> TrainingType.Unknown
    }

    fun toObvaNix(
        contractId: String,
        obvaNix: ObvaNixDataDto
    ): ObvaNixEntity {
        return ObvaNixEntity(
            carDeclarationId = contractId,
            firstName = obvaNix.firstname,
            lastName = obvaNix.lastname,
            trainingType = obvaNix.practiceType.mapPracticeType()
        )
    }

    /**
     * This produces the same entity as the other two mappers but reads an ObvaNixDto.
     */
    fun toObvaNixFromDto(
        contractId: String,
        obvaNix: ObvaNixDto
    ): ObvaNixEntity {
        // The practice type is read through the same String? extension, so this maps training
        // types exactly as the ObvaNixDataDto variants do.
        return ObvaNixEntity(
            carDeclarationId = contractId,
            firstName = obvaNix.firstname,
            lastName = obvaNix.lastname,
            trainingType = obvaNix.practiceType.mapPracticeType()
        )
    }

    /**
     * Same mapping as toObvaNix, from the same ObvaNixDataDto input.
     */
    fun toObvaNixFromData(
        contractId: String,
        obvaNixDataDto: ObvaNixDataDto
    ): ObvaNixEntity {
        return ObvaNixEntity(
            carDeclarationId = contractId,
            firstName = obvaNixDataDto.firstname,
            lastName = obvaNixDataDto.lastname,
            trainingType = obvaNixDataDto.practiceType.mapPracticeType()
        )
    }
}
