/*
 * Binds the generic BaseContractDao to ContractWithEverything results and adds no members of its
 * own.
 */
package app.contract.dao

import app.contract18.ContractWithEverything

interface ContractDao : BaseContractDao<ContractWithEverything>
