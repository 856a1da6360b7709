/*
 * Declares contract lookup by id, wrapped in Result, and region access.
 */
package contract7

/**
 * Provides a contract.
 */
internal interface ContractProvider {
    fun getContract(contractId: String): Result<Any>
    fun getRegion(): String
}
