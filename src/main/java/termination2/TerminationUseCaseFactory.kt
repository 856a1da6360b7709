package termination2

import app.certificate2.TransferCertificateStorage
import contract.termination3.EvdaVoStorages
import reason.storage.DefaultReasonTypeStorage
import transferdate.TransferDateStorage

object TerminationUseCaseFactory {
    fun createUseCases(): EvdaVoStorages {
        // Each call creates new, independent storages, so two screens never share reason,
        // certificate or transfer date state.
        return EvdaVoStorages(
            reasonStorage = DefaultReasonTypeStorage(),
            transferCertificateStorage = TransferCertificateStorage(),
            transferDateStorage = TransferDateStorage()
        )
    }
}
