/*
 * Records whether the low-mileage driver option is activated for a car declaration, keyed by the
 * declaration id passed in.
 */
package mapper

import app.quavinix.options.QuaviNixOptionsEntity
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto

object LowMileageOptionMapper {
    fun toLowMileageOption(
        declarationId: String,
        selectedOption: OptionDto
    ): QuaviNixOptionsEntity {
        // A missing low-mileage option counts as not activated.
        return QuaviNixOptionsEntity(
            carDeclarationId = declarationId,
            isLowMileageActivated = selectedOption.lowMileageDriverOption?.isActivated ?: false
        )
    }
}
