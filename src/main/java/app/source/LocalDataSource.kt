/*
 * Passes each getSource call to the provider's createViewData, with no caching between calls.
 */
package app.source

import app.contract.summary.SSummaryViewState as ViewState
import app.effectdate.ViewDataProvider

class LocalDataSource(private val local: ViewDataProvider): DataSource {

    override fun getSource(): ViewState {
        return local.createViewData()
    }

}
