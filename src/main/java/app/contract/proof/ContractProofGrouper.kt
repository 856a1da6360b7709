/*
 * Builds the list of proofs to display for a contract. Proofs are grouped by attachment type, each
 * group is reordered by status with some statuses hidden, and the groups are joined back in the
 * order their types first appear. getDisplayedProofs is the entry point: it runs
 * groupProofsByContract first, then removeNotRequiredProofs, but only when the car declaration and
 * its driver count are both non-null. The useOcrResult flag only changes how NOT_REAL_FOR_OCR
 * proofs are ranked and what they hide.
 */
package app.contract.proof

import app.contract18.ContractWithDeclarationAndProofs
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import contract.attachment.AttachmentType

/**
 * Strips additional-driver proofs that the driver count does not call for. Driver 3 and driver 4
 * proofs are dropped whatever the count. For example, nbDrivers = 1 drops driver 4, 3 and 2 and
 * keeps driver 1, while nbDrivers = 0 also drops driver 1.
 */
private fun removeNotRequiredProofs(
    proofs: List<ContractProofEntity>,
    nbDrivers: Int
): List<ContractProofEntity> {
    // listOfNotNull discards the null branches of the conditional entries, so the list holds only
    // the types to strip.
    val itemsToRemove = listOfNotNull(
        AttachmentType.CarAdditionalCarDriver4.value,
        AttachmentType.CarAdditionalCarDriver3.value,
        if (nbDrivers < 2) AttachmentType.CarAdditionalCarDriver2.value else null,
        if (nbDrivers < 1) AttachmentType.CarAdditionalCarDriver1.value else null,
    )

    // filter keeps the input order, and proofs of any other attachment type pass through
    // untouched.
    return proofs.filter { proof -> itemsToRemove.none { proof.attachmentType == it } }
}

/* Group proofs by attachment type, then order each group by status:
 *   PENDING_VALIDATION, TEMPORARY_VALIDATED, VALIDATED, UPLOADING, VALIDATED_AS_REAL_BY_OCR,
 *   NOT_REAL_FOR_OCR (only when useOcrResult is false),
 *   REJECTED and ERROR (plus NOT_REAL_FOR_OCR when useOcrResult is true), only when the group
 *   has no pending or validated proof,
 *   MISSING, only when it is the group's single status.
 */
private fun groupProofsByContract(
    proofs: List<ContractProofEntity>,
    useOcrResult: Boolean,
) = proofs.groupBy { it.attachmentType }.map { (_, proofs) ->
    val proofsByStatus = proofs.groupBy { it.status }

    // Only statuses named in the chosen list are ever emitted, so a status absent from both lists
    // never appears in the result.
    if (useOcrResult) {
        listOf(
            proofsByStatus(proofsByStatus, ProofStatus.PENDING_VALIDATION),
            proofsByStatus(proofsByStatus, ProofStatus.TEMPORARY_VALIDATED),
            proofsByStatus(proofsByStatus, ProofStatus.VALIDATED),
            proofsByStatus(proofsByStatus, ProofStatus.UPLOADING),
            proofsByStatus(proofsByStatus, ProofStatus.VALIDATED_AS_REAL_BY_OCR),
            if (proofsByStatus(
                    proofsByStatus,
                    ProofStatus.PENDING_VALIDATION,
                ).isEmpty() && proofsByStatus(
                    proofsByStatus,
                    ProofStatus.VALIDATED,
                ).isEmpty() && proofsByStatus(
                    proofsByStatus,
                    ProofStatus.VALIDATED_AS_REAL_BY_OCR,
                ).isEmpty()
            ) {
                // Rejected proofs come before error proofs, and here NOT_REAL_FOR_OCR ranks as a
                // failure next to them.
                proofsByStatus(proofsByStatus, ProofStatus.REJECTED) +
                        proofsByStatus(proofsByStatus, ProofStatus.ERROR) +
                        proofsByStatus(proofsByStatus, ProofStatus.NOT_REAL_FOR_OCR)
            } else emptyList(),
            if (
                proofsByStatus.size == 1 &&
                proofsByStatus.containsKey(ProofStatus.MISSING)
            ) proofsByStatus(proofsByStatus, ProofStatus.MISSING)
            else emptyList(),
        )
    } else {
        // Here NOT_REAL_FOR_OCR is listed with the successful statuses and also hides rejected and
        // error proofs. TEMPORARY_VALIDATED and UPLOADING are not checked, so a group holding one
        // TEMPORARY_VALIDATED and one REJECTED proof shows both, in that order.
        listOf(
            proofsByStatus(proofsByStatus, ProofStatus.PENDING_VALIDATION),
            proofsByStatus(proofsByStatus, ProofStatus.TEMPORARY_VALIDATED),
            proofsByStatus(proofsByStatus, ProofStatus.VALIDATED),
            proofsByStatus(proofsByStatus, ProofStatus.UPLOADING),
            proofsByStatus(proofsByStatus, ProofStatus.VALIDATED_AS_REAL_BY_OCR),
            proofsByStatus(proofsByStatus, ProofStatus.NOT_REAL_FOR_OCR),
            if (
                proofsByStatus(
                    proofsByStatus,
                    ProofStatus.PENDING_VALIDATION,
                ).isEmpty() && proofsByStatus(
                    proofsByStatus,
                    ProofStatus.VALIDATED,
                ).isEmpty() && proofsByStatus(
                    proofsByStatus,
                    ProofStatus.VALIDATED_AS_REAL_BY_OCR,
                ).isEmpty() && proofsByStatus(
                    proofsByStatus,
                    ProofStatus.NOT_REAL_FOR_OCR,
                ).isEmpty()
            ) {
                // For example, a group of one MISSING and one REJECTED proof yields only the
                // REJECTED one, because MISSING appears only when it is the group's sole status.
                proofsByStatus(proofsByStatus, ProofStatus.REJECTED) +
                        proofsByStatus(proofsByStatus, ProofStatus.ERROR)
            } else emptyList(),
            if (
                proofsByStatus.size == 1 &&
                proofsByStatus.containsKey(ProofStatus.MISSING)
            ) proofsByStatus(proofsByStatus, ProofStatus.MISSING)
            else emptyList(),
        )
    }.flatten()
}.flatten()

/**
 * Returns an empty list for an absent status, so callers can concatenate results and call isEmpty
 * without handling nulls.
 */
private fun proofsByStatus(proofsByStatus: Map<ProofStatus, List<ContractProofEntity>>, status: ProofStatus) =
    proofsByStatus[status] ?: emptyList()


/**
 * useOcrResult defaults to false, which selects the ranking where NOT_REAL_FOR_OCR counts among
 * the successful statuses.
 */
fun ContractWithDeclarationAndProofs.getDisplayedProofs(useOcrResult: Boolean = false) =
    groupProofsByContract(proofs, useOcrResult).let {
        // If the declaration or its driver count is null, the grouped list is returned without
        // removing any driver proofs.
        carDeclarationWithDrivers?.getTotalDriverCount()?.let { nbDrivers ->
            (removeNotRequiredProofs(it, nbDrivers))
        } ?: it
    }
