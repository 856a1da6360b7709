/*
 * Keeps the certificate in one mutable in-memory field; storing null clears it, so a later get
 * returns null.
 */
package app.certificate2

import app.wallet.documentupload.UserFileData

data class MelleRiaCertificateStorage(
    private var fileData: UserFileData? = null
) : CertificateStorage {

    override fun setCertificate(fd: UserFileData?) {
        fileData = fd
    }

    override fun getCertificate(): UserFileData? {
        return fileData
    }
}
