package driver4

import app.offers.labels.OfferText
import fr.melrovik.melrovikApi.frontOffice.models.ObvaNixDataDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateObvaNixDto

/**
 * Mapper for accompanied driver.
 */
object ObvaNixMapper {


    /**
     * Checks that the driver data has valid information: non-blank firstName, lastName and a known training type.
     *
     * @param dto The driver retrieved from the API.
     * @return [Boolean] Is the source valid?
     */
    private fun isValidData(dto: ObvaNixDataDto): Boolean {
        // An unrecognised or null practiceType parses to Unknow, which makes the data invalid.
        val trainingType = TrainingType.fromKey(dto.practiceType)
        val texts = listOf(
            dto.firstname,
            dto.lastname
        )
        // Empty and whitespace-only names both count as blank.
        if (texts.any { it.isBlank() }) {
            return false
        }
        return trainingType != TrainingType.Unknow
    }


    /**
     * Applies the same rules as isValidData on the domain side, so both conversion directions
     * reject the same cases.
     */
    private fun isValidModel(driver: ObvaNixModel): Boolean {
        val texts = listOf(
            driver.label,
            driver.description
        )
        if (texts.any { it.isBlank() }) {
            return false
        }
        return driver.getTrainingType() != TrainingType.Unknow
    }


    /**
     * Converts an accompanied driver to the DTO used to create it.
     *
     * @param from The driver to create.
     * @return [CreateObvaNixDto] The creation DTO.
     */
    fun toCreateDto(from: ObvaNixModel): CreateObvaNixDto {
        // Nothing is validated here, so an Unknow training type is sent with Unknow's key.
        return CreateObvaNixDto(
            firstname = from.label,
            lastname = from.description,
            practiceType = from.getTrainingType().getKey()
        )
    }


    /**
     * Converts an accompanied driver to an [ObvaNixDataDto].
     * If the driver is invalid, returns null.
     *
     * @param from The driver to convert if it is valid.
     * @return [ObvaNixDataDto] The result when the driver is valid, null if the driver is invalid.
     */
    fun toDataDto(from: OfferText): ObvaNixDataDto? {
        // Any OfferText that is not an ObvaNixModel yields null rather than throwing.
        val driver = from as? ObvaNixModel ?: return null
        // Blank names or an Unknow training type also yield null.
        if (!isValidModel(driver)) {
            return null
        }
        return ObvaNixDataDto(
            firstname = driver.label,
            lastname = driver.description,
            practiceType = driver.getTrainingType().getKey()
        )
    }

    /**
     * Converts an [ObvaNixDataDto] to the domain class.
     *
     * @param from  The supervisor accompanying the learner driver.
     * @return [ObvaNixModel] The result when the driver is valid, null if the driver is invalid.
     */
    fun toModel(from: ObvaNixDataDto): ObvaNixModel? {
        if(!isValidData(from)){
            return null
        }
        // Parses the key again; isValidData has already ensured the result is not Unknow.
        return ObvaNix(
            firstName = from.firstname,
            lastName = from.lastname,
            trainingType = TrainingType.fromKey(from.practiceType)
        )
    }
}
