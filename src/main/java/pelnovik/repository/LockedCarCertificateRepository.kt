package pelnovik.repository

import kotlinx.coroutines.flow.filterNotNull
import app.contract8.ProofStatus
import app.contract18.ContractWithDeclarationAndProofs
import app.contract18.isTerminatedOrCancelled
import app.contract.proof.getDisplayedProofs
import app.contract.usecase.ContractUseCase
import fr.melrovik.melrovikApi.frontOffice.models.EProofType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pelnovik.mapper.ContractProofMapper

/**
 * Repository that handles the actions of certificate/locks actions for the car contract.
 */
class LockedCarCertificateRepository(
    private val contractUseCase: ContractUseCase,
    private val local: ContractProofMapper
) {

    // Attachment types of the front and back pictures of the driving license
    private val driverLicenseTypes = listOf(
        EProofType.ContractAttachmentCarDriverLicenseFront,
        EProofType.ContractAttachmentCarDriverLicenseBack
    ).map { it.value }
    private suspend fun isLocked(
        contract: ContractWithDeclarationAndProofs
    ): Boolean? {
        // A closed contract never counts as locked and its lock is not reset.
        if (contract.contract.isTerminatedOrCancelled()) return false
        val isLocked = validateLicenseProofs(contract)
        if (isLocked == true) {
            // Reached on every unlocked evaluation, including each emission of the flows below.
            resetLock(contract.contract.contractId)
        }
        // Validation true (all sides validated or no license pictures) becomes false, a refused
        // side becomes true, and undecided stays null.
        return isLocked?.not()
    }

    private fun validateLicenseProofs(contract: ContractWithDeclarationAndProofs?): Boolean? {
        // If one of the card proof is refused or no card proof is validated, lock the contract
        val licenseProofs = contract?.let { it.getDisplayedProofs(true) }
            ?.filter { it.attachmentType in driverLicenseTypes }

        // If no picture of the license was taken, no further check is needed
        return if (licenseProofs.isNullOrEmpty()) true
        else {
            // Stops at the first side without a validated proof, so later sides are not examined.
            driverLicenseTypes.forEach { type ->
                val proofs = licenseProofs.filter { it.attachmentType == type }
                if (proofs.any {
                        // A proof tagged as a foreign license counts as validated whatever its
                        // status.
                        it.status == ProofStatus.VALIDATED_AS_REAL_BY_OCR ||
                                it.status == ProofStatus.VALIDATED ||
                                it.tags?.contains("foreign_driving_license") == true
                    }
                ) {
                    // If this type has at least one validated, we check the next type
                    return@forEach
                } else if (licenseProofs.any { it.status == ProofStatus.NOT_REAL_FOR_OCR }) {
                    // Else this type has absolutely no validated proof, but one of the proof is not real
                    return false
                }  else {
                    // This type has no validated proof and none is refused (probably everything is pending)
                    return null
                }
            }
            // All types have at least one validated
            true
        }
    }

    suspend fun isLockedById(contractId: String): Result<Boolean?> {
        // No contract
        val contractLocal = local.getContractWithProofs(contractId)
        if (contractLocal?.contract == null) {
            return Result.failure(IllegalStateException("Contract $contractId doesn't exist"))
        }

        // Contract is not locked locally
        val isLockedLocal = isLocked(contractLocal)
        // Only a definite unlock from local data short-circuits; locked or undecided results are
        // rechecked against a fetched contract.
        if (isLockedLocal == false) {
            return Result.success(false)
        }

        // A null fetched contract is turned into a failure, and any fetch failure is returned
        // unchanged.
        val contract = contractUseCase.fetchContract(contractId, true).mapCatching {
            it ?: throw IllegalStateException("Contract $contractId doesn't exist")
        }.getOrElse { return Result.failure(it) }.toContractWithDeclarationAndProofsData()
        // Otherwise compute it from the fetched contract
        return Result.success(isLocked(contract))
    }

    fun isLockedFlow(contractId: String): Flow<Boolean?> {
        return local.observeContract(contractId)
            .filterNotNull()
            .map { isLocked(it) }
    }

    fun isReadyToCheckFlow(contractId: String): Flow<Boolean> {
        return local.observeContract(contractId)
            .filterNotNull()
            .map { contract ->
                val proofs = contract.getDisplayedProofs(true)
                // Ready only when each license side has a pending or validated proof; a side with
                // none makes it false.
                driverLicenseTypes.all { type ->
                    proofs.filter { it.attachmentType == type }.any { proof ->
                        proof.status == ProofStatus.PENDING_VALIDATION ||
                                proof.status == ProofStatus.VALIDATED_AS_REAL_BY_OCR ||
                                proof.status == ProofStatus.VALIDATED ||
                                proof.tags?.contains("foreign_driving_license") == true
                    }
                }
            }
    }


    suspend fun resetLock(contractId: String) {
        local.resetLock(contractId)
    }
}
