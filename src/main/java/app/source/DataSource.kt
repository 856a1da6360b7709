package app.source

import app.contract.summary.ViewState

/**
 * Supplies the view state for the summary screen.
 */
interface DataSource {

    fun getSource(): ViewState

}
