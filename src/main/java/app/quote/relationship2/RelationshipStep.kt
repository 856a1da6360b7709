/*
 * Declares read-only accessors for a document-upload step: its view data, its title and its header
 * style.
 */
package app.quote.relationship2

import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import ps.upload.PSUploadDocumentsViewData

interface RelationshipStep {
    fun getPeriod (): PSUploadDocumentsViewData

    fun getTitle (): String

    fun getHeaderStyle (): ContractType2
}
