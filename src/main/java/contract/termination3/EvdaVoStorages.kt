package contract.termination3

import app.certificate2.CertificateStorage
import reason.storage.ReasonTypeStorage
import transferdate.TransferDateAccessor

/** Contract termination scoped storages  */
data class EvdaVoStorages(
    val reasonType: ReasonTypeStorage,
    val transferCertificate: CertificateStorage,
    val transferDate: TransferDateAccessor,
)
