/*
 * Fixes BaseContractDao's row type to ContractWithDeclarationAndProofsAndUpload and adds no
 * queries of its own.
 */
package app.contract.dao

import app.contract18.ContractWithDeclarationAndProofsAndUpload

interface ContractDao2 : BaseContractDao<ContractWithDeclarationAndProofsAndUpload> {

}
