package ui.menu

/**
 * Null means the report flag is unset, which is the state until setHasReport is called.
 */
class ReportState(private var hasReport: Boolean? = null) : ReportStateHolder {
    override var claimId: String? = null

    override fun isComplete(): Boolean = hasReport != null

    override fun getHasReport(): Boolean? = hasReport

    override fun setHasReport(hasReport: Boolean?) {
        this.hasReport = hasReport
    }
}
