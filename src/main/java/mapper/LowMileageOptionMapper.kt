package mapper

import app.quavinix.options.QuaviNixOptionsEntity
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto

object LowMileageOptionMapper {
    fun toLowMileageOption(
        declarationId: String,
        selectedOption: OptionDto
    ): QuaviNixOptionsEntity {
        // The declaration id is stored as contractId. A missing low-mileage option counts as not
        // activated.
        return QuaviNixOptionsEntity(
            contractId = declarationId,
            lowMileageOption = selectedOption.lowMileageDriverOption?.isActivated ?: false
        )
    }
}
