/*
 * Creates a new EvdaVoStorages holding new reason-type, transfer-certificate and transfer-date
 * storages on every call.
 */
package termination2

import app.certificate2.MelleRiaCertificateStorage
import contract.termination3.EvdaVoStorages
import reason.storage.CTReasonTypeStorage
import transferdate.MelleRiaDateStorage

object TerminationUseCaseFactory {
    fun createUseCases(): EvdaVoStorages {
        return EvdaVoStorages(
            reasonType = CTReasonTypeStorage(),
            transferCertificate = MelleRiaCertificateStorage(),
            transferDate = MelleRiaDateStorage()
        )
    }
}
