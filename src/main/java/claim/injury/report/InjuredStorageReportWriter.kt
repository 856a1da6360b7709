/*
 * Implements InjuryReportWriter by forwarding the has-report flag unchanged to a
 * ReportStateHolder.
 */
package claim.injury.report

import ui.menu.ReportStateHolder

class InjuredStorageReportWriter(
    private val injuredStorage: ReportStateHolder,
) : InjuryReportWriter {
    override fun setHasReport(hasReport: Boolean) {
        injuredStorage.setHasReport(hasReport)
    }
}
