/*
 * DataRepository that answers every query from its local RelationshipStep: the account comes from
 * its period and the status from its header style.
 */
package app.data.repository

import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import app.offer.placeholder.QuoteContextContract
import app.quote.relationship2.RelationshipStep
import ps.upload.PSUploadDocumentsViewData

class DefaultDataRepository(
    private val local: RelationshipStep,
    private val remote: QuoteContextContract,
) : DataRepository {

    override fun getAccount(): PSUploadDocumentsViewData {
        return local.getPeriod()
    }

    override fun getStatus(): ContractType2 {
        return local.getHeaderStyle()
    }

    /**
     * Nothing is cached here, so each read asks local for its title again.
     */
    val sessionKey: String
        get() = local.getTitle()
}
