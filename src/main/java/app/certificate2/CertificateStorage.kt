/*
 * Declares a storage contract that holds one optional certificate file, extending EvdaVoStorage.
 */
package app.certificate2

import app.wallet.documentupload.UserFileData
import contract.termination3.EvdaVoStorage

interface CertificateStorage : EvdaVoStorage {

    fun setCertificate(fd: UserFileData?)

    fun getCertificate(): UserFileData?
}
