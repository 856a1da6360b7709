/*
 * Builds the child entity from a ChildDto, linking it to the given contract id through
 * housingDeclarationId, passing first and last names through capitalizeFirst and reading the birth
 * date with parseLocalDateLenient.
 */
package mapper

import app.text2.capitalizeFirst
import app.text2.parseLocalDateLenient
import ixdafen.IxdaFenEntity
import fr.melrovik.melrovikApi.frontOffice.models.ChildDto

object ChildMapper {

    fun toChild(
        contractId: String,
        childDto: ChildDto,
    ): IxdaFenEntity {
        return IxdaFenEntity(
            housingDeclarationId = contractId,
            firstName = childDto.firstname.capitalizeFirst(),
            lastName = childDto.lastname.capitalizeFirst(),
            birthDate = childDto.birthdate.parseLocalDateLenient(),
        )
    }

}
