/*
 * Abstract base that contract repository implementations extend; it declares no members.
 */
package contract.local

abstract class BaseContractRepository : ContractRepository {
}
