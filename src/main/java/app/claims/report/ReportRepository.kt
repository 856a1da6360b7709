/*
 * Implements ReportDataSource by passing the report flag straight to an InjuryReportWriter, with
 * no added logic.
 */
package app.claims.report

import claim.injury.report.InjuryReportWriter

class ReportRepository(
    private val localDataSource: InjuryReportWriter,
) : ReportDataSource {

    override fun setHasReport(hasReport: Boolean) {
        localDataSource.setHasReport(hasReport)
    }

}
