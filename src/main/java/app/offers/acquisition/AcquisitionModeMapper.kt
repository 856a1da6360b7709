package app.offers.acquisition

import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import app.housing2.OwnershipStatus
import ownership.OwnershipType

internal object AcquisitionModeMapper {
    /**
     * This when has no else, so each new OwnershipType needs its own branch. Only Leasing sets a
     * subtitle; Owner keeps the constructor default. testId is the lowercased enum name, e.g.
     * Owner gives "owner".
     */
    private fun OwnershipType.toItem() =
        when (this) {
            OwnershipType.Leasing -> {
                AcquisitionTypeChoiceViewData(
                    id = this.id,
                    title = 2131955394,
                    subTitle = 2131955399,
                    image = 2131231389,
                    trackingValue = OwnershipStatus.Leasing.value,
                    testId = name.lowercase()
                )
            }

            OwnershipType.Owner -> {
                AcquisitionTypeChoiceViewData(
                    id = this.id,
                    title = 2131955393,
                    image = 2131231285,
                    trackingValue = OwnershipStatus.Owner.value,
                    testId = name.lowercase()
                )
            }
        }

    /**
     * Choices keep the order of acquisitionTypes. An empty list gives the title with no choices.
     */
    fun toItems(
        acquisitionTypes: List<OwnershipType>,
        context: AcquisitionTypeContext
    ) = AcquisitionTypeViewData(
        title = context.title,
        choices = acquisitionTypes.map { fundingMode -> fundingMode.toItem() }
    )
}
