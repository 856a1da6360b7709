/*
 * Turns loaded contracts into per-contract checklist states in input order, skipping contracts
 * without proofs. It uses toProofItem for rows, createHeader for headers and buildSections to
 * group the rows.
 */
package app.proof.checklist

import android.content.Context
import app.contract18.ContractWithDeclarationAndProofs

public object ProofsViewStateMapper {

    public fun toViewStates(
        contracts: List<ContractWithDeclarationAndProofs>,
        context: Context,
        forBlockedCertificate: Boolean,
    ): List<ProofsContractViewState> =
        contracts
            .filter { contract -> contract.proofs.isNotEmpty() }
            .map { contract ->

                // A single contract needs no header
                val header = if (contracts.size == 1) {
                    null
                } else {
                    // The size check uses the unfiltered list: with two contracts where one has no
                    // proofs, the remaining one still gets a header.
                    createHeader(contract, context)
                }
                // Proofs whose attachment type is unknown are dropped before sectioning.
                val sections = contract.proofs
                    .mapNotNull { proof ->
                        toProofItem(
                            contractProofEntity = proof,
                            context = context,
                            forBlockedCertificate = forBlockedCertificate,
                        )
                    }
                    .let { proofs ->
                        buildSections(proofs)
                    }

                ProofsContractViewState(
                    header = header,
                    sections = sections,
                )
            }
}
