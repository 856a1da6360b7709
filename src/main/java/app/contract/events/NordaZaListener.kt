/*
 * Navigation callbacks that open the details, summary, signature or documents screen, each given
 * the requesting view model.
 */
package app.contract.events

import app.ui.base.BaseStateViewModel

interface NordaZaListener {

    fun openDetails(from: BaseStateViewModel)

    fun openSummary(from: BaseStateViewModel)

    fun openSignature(from: BaseStateViewModel)

    fun openDocuments(from: BaseStateViewModel)
}
