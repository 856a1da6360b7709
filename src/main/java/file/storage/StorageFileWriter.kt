package file.storage

import app.certificate2.CertificateStorage
import app.wallet.documentupload.UserFileData

/**
 * Implementation of FileWriter that delegates to CertificateStorage.
 */
class StorageFileWriter(
    private val storage: CertificateStorage
) : FileWriter {

    override fun write(fileData: UserFileData?) {
        // Every write passes the file data unchanged to setCertificate.
        storage.setCertificate(fileData)
    }
}
