/*
 * Checklist screen state: per-contract states plus a loading flag.
 */
package app.proof.checklist

public data class ProofsViewState(
    val contracts: List<ProofsContractViewState>,
    val loading: Boolean,
)
