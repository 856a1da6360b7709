package app.offers.acquisition

import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import app.housing2.OwnershipStatus
import ownership.OwnershipType

internal object AcquisitionModeMapper {
    /**
     * This when has no else, so each new OwnershipType needs its own branch. Only Leasing sets an
     * icon; Owner keeps the constructor default. description is the lowercased enum name, e.g.
     * Owner gives "owner".
     */
    private fun OwnershipType.toItem() =
        when (this) {
            OwnershipType.Leasing -> {
                AcquisitionTypeChoiceViewData(
                    id = this.id,
                    value = 2131955394,
                    icon = 2131955399,
                    drawable = 2131231389,
                    eventParam = OwnershipStatus.Leasing.value,
                    description = name.lowercase()
                )
            }

            OwnershipType.Owner -> {
                AcquisitionTypeChoiceViewData(
                    id = this.id,
                    value = 2131955393,
                    drawable = 2131231285,
                    eventParam = OwnershipStatus.Owner.value,
                    description = name.lowercase()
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
