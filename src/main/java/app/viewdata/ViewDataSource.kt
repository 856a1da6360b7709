/*
 * Declares a readable and writable DisasterViewData property, implemented by ViewDataRepository.
 */
package app.viewdata

import app.disaster.model.QDisasterViewData as DisasterViewData

interface ViewDataSource {
    var viewData: DisasterViewData
}
