package app.wallet.proofs

/**
 * What a proofs screen does with the contract the user selects in it.
 */
object ContractProofsHelper {

    /**
     * A screen of one contract's proofs (the locked car certificate's) is that contract's own:
     * there is no other contract to open, so, as [ProofsView.openContract] by default, nothing opens.
     */
    fun onContractSelected(from: ProofsView, contractId: String) = Unit
}
