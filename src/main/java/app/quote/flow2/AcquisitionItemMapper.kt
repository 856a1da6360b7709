/*
 * Turns a list of residence statuses and a screen context into the view data for a choice screen,
 * with one choice per status in input order. buildItems takes the title from the context and maps
 * each status through toModeItem, which picks the label, icon, tracking value and test id for that
 * status.
 */
package app.quote.flow2

import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import app.housing2.HousingStatus
import app.residence.ResidenceStatus
import fr.melrovik.app.R

object AcquisitionItemMapper {

    /**
     * This when is used as an expression with no else branch, so it must cover every
     * ResidenceStatus; adding a status stops compilation until it gets a branch here.
     */
    private fun toModeItem(mode: ResidenceStatus): AcquisitionTypeChoiceViewData =
        when (mode) {
            ResidenceStatus.Owner -> {
                AcquisitionTypeChoiceViewData(
                    id = mode.id,
                    title = R.string.i_am_owner,
                    image = R.drawable.ic_home,
                    trackingValue = HousingStatus.Owner.value,
                    testId = mode.name.lowercase()
                )
            }
            ResidenceStatus.Tenant -> {
                AcquisitionTypeChoiceViewData(
                    id = mode.id,
                    title = R.string.i_am_tenant,
                    image = R.drawable.ic_apartment,
                    trackingValue = HousingStatus.Tenant.value,
                    testId = mode.name.lowercase()
                )
            }
        }

    fun buildItems(
        acquisitionTypes: List<ResidenceStatus>,
        context: AcquisitionTypeContext
    ): AcquisitionTypeViewData {
        // An empty list gives a screen with only a title, and duplicate statuses give duplicate
        // choices.
        return AcquisitionTypeViewData(
            title = context.title,
            choices = acquisitionTypes.map(::toModeItem)
        )
    }
}
