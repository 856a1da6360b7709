/*
 * Decides whether a contract's driver-license step is locked and whether both license sides are
 * ready to be checked, using the displayed proofs of front and back license attachments. isLocked
 * reads the local contract first and asks ContractUseCase for a fresh copy only when the local
 * answer is not false. The two flows recompute on every non-null local emission. isContractLocked
 * combines the OCR validation result with a per-side document count.
 */
package driverlicense

import kotlinx.coroutines.flow.filterNotNull
import app.contract18.ContractWithDeclarationAndProofs
import contract.ContractRepository
import fr.melrovik.melrovikApi.frontOffice.models.EProofType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.contract8.ProofStatus
import app.contract.proof.getDisplayedProofs
import app.contract.usecase.ContractUseCase

class UploadDriverLicenseRepository(
    private val contractUseCase: ContractUseCase,
    private val local: ContractRepository,
) {

    /**
     * Raw values of the front and back license types; every check requires both entries to be
     * satisfied.
     */
    private val proofTypeValues = listOf(
        EProofType.ContractAttachmentCarDriverLicenseFront,
        EProofType.ContractAttachmentCarDriverLicenseBack,
    ).map { it.value }

    suspend fun isLocked(contractId: String): Result<Boolean?> {
        val localContract = local.fetchContract(contractId)
        if (localContract?.contract == null) {
            return Result.failure(IllegalStateException("Contract $contractId doesn't exist"))
        }
        // A local false is returned without a remote call; true or null triggers a fresh fetch
        // whose failure is passed on unchanged.
        val localLocked = isContractLocked(localContract)
        if (localLocked == false) return Result.success(false)
        val freshContract =
            contractUseCase.fetchContract(contractId).getOrElse { return Result.failure(it) }
        if (freshContract == null) {
            return Result.failure(IllegalStateException("Contract $contractId doesn't exist"))
        }
        return Result.success(isContractLocked(freshContract.toContractWithDeclarationAndProofsData()))
    }

    fun isLockedFlow(contractId: String): Flow<Boolean?> {
        return local.observeContract(contractId)
            .filterNotNull()
            .map { isContractLocked(it) }
    }

    fun isReadyToCheckFlow(contractId: String): Flow<Boolean> {
        return local.observeContract(contractId)
            .filterNotNull()
            .map { contract ->
                val displayedProofs = contract.getDisplayedProofs(useOcrResult = true)
                // Unlike the validation check, PENDING_VALIDATION counts here, so a side is ready
                // as soon as one proof is pending, validated, or tagged foreign.
                proofTypeValues.all { type ->
                    displayedProofs.any {
                        it.attachmentType == type && (it.status == ProofStatus.PENDING_VALIDATION
                                || it.status == ProofStatus.VALIDATED_AS_REAL_BY_OCR
                                || it.status == ProofStatus.VALIDATED
                                || it.tags?.contains("foreign_driving_license") == true)
                    }
                }
            }
    }

    private suspend fun isContractLocked(contract: ContractWithDeclarationAndProofs): Boolean? {
        val validation = evaluateLicenseValidation(contract)
        return when (validation) {
            true -> false
            // After a rejection, the contract stays locked while any side has fewer than two
            // displayed proofs; for example, front 2 and back 1 gives locked.
            false -> !hasEnoughDocuments(contract, nbMinimumDocs = 2)
            // An undecided validation result stays null rather than being treated as locked.
            null -> null
        }
    }

    /**
     * True when no license proof is displayed or every side has an accepted proof,
     * false when a side lacks one and a proof was rejected by OCR, null otherwise.
     */
    private fun evaluateLicenseValidation(contract: ContractWithDeclarationAndProofs): Boolean? {
        val proofs = contract
            .getDisplayedProofs(useOcrResult = true)
            .filter { it.attachmentType in proofTypeValues }
        if (proofs.isEmpty()) return true
        return proofTypeValues.all { type ->
            val filtered = proofs.filter { it.attachmentType == type }
            filtered.any {
                it.status == ProofStatus.VALIDATED_AS_REAL_BY_OCR
                        || it.status == ProofStatus.VALIDATED
                        || it.tags?.contains("foreign_driving_license") == true
            } || return if (proofs.any { it.status == ProofStatus.NOT_REAL_FOR_OCR }) false else null
        }
    }

    private fun hasEnoughDocuments(
        contract: ContractWithDeclarationAndProofs,
        nbMinimumDocs: Int,
    ): Boolean {
        val proofs = contract
            .getDisplayedProofs(useOcrResult = true)
            .filter { it.attachmentType in proofTypeValues }
        // With no license proofs, the count check passes.
        if (proofs.isEmpty()) return true
        return proofTypeValues.all { type ->
            val nb = proofs.count { it.attachmentType == type }
            nb >= nbMinimumDocs
        }
    }
}
