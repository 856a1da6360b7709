/*
 * Contract for any class that supplies the summary view state when asked.
 */
package app.source

import app.contract.summary.SSummaryViewState as ViewState

interface DataSource {

    fun getSource(): ViewState

}
