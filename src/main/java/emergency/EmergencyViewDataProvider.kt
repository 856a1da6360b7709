/*
 * Builds the emergency view data from fixed entries. Assistance and rescue are always included,
 * and an e-report entry is added only when active contracts exist.
 */
package emergency

import fr.melrovik.app.R

object EmergencyViewDataProvider {

    /**
     * Items come in a fixed order: assistance, rescue, then e-report. For example, false gives two
     * items and true gives three.
     */
    fun createItems(
        hasActiveContracts: Boolean
    ): EmergencyViewData {

        // The list is mutable so the conditional e-report entry can be appended below.
        val items = mutableListOf(
            EmergencyItem(
                icon = R.drawable.ic_assistance_services,
                title = R.string.Information_RS_CD_HeaderAssistanceServices,
                subtitle = R.string.Information_RS_CD_DispayTextAssistanceServices,
                testId = "assistance",
                type = EmergencyType.Assistance
            ),
            EmergencyItem(
                icon = R.drawable.ic_tow_truck,
                title = R.string.Information_RS_CD_HeaderTowTruckServices,
                subtitle = R.string.Information_RS_CD_DisplayTextTowTruckServices,
                testId = "rescue",
                type = EmergencyType.Rescue
            )
        )

        if (hasActiveContracts) {
            items.add(
                EmergencyItem(
                    icon = R.drawable.ic_e_report,
                    title = R.string.Information_RS_CD_HeaderEReport,
                    subtitle = R.string.Information_RS_CD_DisplayTextEReport,
                    testId = "ereport",
                    type = EmergencyType.EReport
                )
            )
        }

        return EmergencyViewData(items)
    }

}
