/*
 * Groups the status and detail view data with a flag that enables pull-to-refresh.
 */
package valteto

import app.claims.dashboard.ValteToDetailViewData
import app.claims.dashboard2.ValteToStatusViewData

data class ValteToViewData(
    val statusViewData: ValteToStatusViewData,
    val detailViewData: ValteToDetailViewData,
    val enablePullToRefresh: Boolean
)
