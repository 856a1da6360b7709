/*
 * Maps the API car usage to the domain Usage for both full and partial declarations: a missing
 * usage and ParsingUnknown both give null, and the four known values map one to one.
 */
package mapper

import car.declaration.Usage
import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.ECarUsage
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto

object CarUsageMapper {

    /**
     * The when has no else, so a new ECarUsage constant fails compilation here and in the partial
     * overload. That overload repeats the same table and must be kept in step.
     */
    fun toCarUsage(from: CarDeclarationDto): Usage? {
        return from.carUsage?.let {
            when (it) {
                ECarUsage.Private -> Usage.Private
                ECarUsage.Business -> Usage.Business
                ECarUsage.PrivateAndWork -> Usage.PrivateAndWork
                ECarUsage.PrivateBusinessWork -> Usage.PrivateBusinessWork
                ECarUsage.ParsingUnknown -> null
            }
        }
    }

    fun toCarUsage(from: PartialCarDeclarationDto): Usage? {
        return from.carUsage?.let {
            when (it) {
                ECarUsage.Private -> Usage.Private
                ECarUsage.Business -> Usage.Business
                ECarUsage.PrivateAndWork -> Usage.PrivateAndWork
                ECarUsage.PrivateBusinessWork -> Usage.PrivateBusinessWork
                ECarUsage.ParsingUnknown -> null
            }
        }
    }

}
