package assistance.navigation

/** Where the warranties detail screen of a contract leads. */
interface AssistanceNavigation {
    fun onWarrantiesClosed(contractId: String)

    fun onContractDocumentRequested(documentUrl: String, contractId: String)

    fun onFormulaChangeRequested(contractId: String)
}
