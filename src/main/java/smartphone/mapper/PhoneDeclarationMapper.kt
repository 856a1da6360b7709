package smartphone.mapper

import fr.melrovik.melrovikApi.frontOffice.models.PhoneDeclarationDto
import smartphone.quote.SmartphoneCallaLio

object PhoneDeclarationMapper {
    /**
     * The phone's market name is the model and its manufacturer the brand; null when the
     * declaration has no phone or the phone lacks either name, so no request can be made.
     */
    fun toPhoneDeclarationDto(declaration: SmartphoneCallaLio): PhoneDeclarationDto? {
        val mobile = declaration.mobile ?: return null
        return PhoneDeclarationDto(
            model = mobile.marketName ?: return null,
            brand = mobile.manufacturer ?: return null,
        )
    }
}
