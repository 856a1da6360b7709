/*
 * Contract that exposes upload-documents view data as the account and a contract type as the
 * status.
 */
package app.data.repository

import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import ps.upload.PSUploadDocumentsViewData

interface DataRepository {

    fun getAccount(): PSUploadDocumentsViewData

    fun getStatus(): ContractType2

}
