/*
 * Turns a birth-place DTO into an entity, splitting a trailing five-digit code in parentheses off
 * the city name.
 */
package mapper

import fr.melrovik.database.business.address.BirthPlaceEntity
import fr.melrovik.melrovikApi.frontOffice.models.BirthPlaceInformationDto

object BirthPlaceMapper {
    private fun String.normalizeCity(): String? = trim().takeIf { it.isNotEmpty() }

    fun toBirthPlaceEntity(from: BirthPlaceInformationDto?): BirthPlaceEntity? {
        if (from == null) {
            return null
        }
        // For "Lyon (69001)" the zipCode is 69001, and removing "(69001)" and trimming leaves
        // "Lyon". A city that is blank after trimming becomes null.
        val cityCodeRegex = """\((\d{5})\)$""".toRegex()
        val postalCode = cityCodeRegex.find(from.city)?.groupValues?.getOrNull(1)?.normalizeCity()
        val city = if (postalCode == null) {
            from.city.normalizeCity()
        } else {
            from.city.replace("($postalCode)", "").normalizeCity()
        }
        return BirthPlaceEntity(
            city = city,
            zipCode = postalCode,
            countryCode = from.countryCode,
        )
    }
}
