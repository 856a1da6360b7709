/*
 * Builds a mobile declaration entity from a phone DTO, passing id, model and brand by position in
 * that order.
 */
package mapper

import app.mobile.entity.MobileDeclarationEntity
import fr.melrovik.melrovikApi.frontOffice.models.PhoneDeclarationDto

object PhoneDeclarationMapper {
    fun toPhoneDeclaration(declaration: PhoneDeclarationDto, id: String): MobileDeclarationEntity {
        return MobileDeclarationEntity(
            id,
            declaration.model,
            declaration.brand,
        )
    }
}
