/*
 * Answers ContractProvider calls from fields of a DalvoFenChoiceContext.
 */
package contract7

import app.dalvofen.DalvoFenChoiceContext

/**
 * [ContractProvider] backed by a [DalvoFenChoiceContext]
 */
internal class ContractProviderImpl(private val context: DalvoFenChoiceContext) : ContractProvider {

    /**
     * Ignores contractId and always succeeds with the context's offer.
     */
    override fun getContract(contractId: String): Result<Any> =
        Result.success(context.offer)

    override fun getRegion(): String = context.selectedFormula
}
