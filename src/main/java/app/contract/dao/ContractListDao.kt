/*
 * Specializes BaseContractDao to ContractWithDeclarationAndProofs, adding no members of its own.
 */
package app.contract.dao

import app.contract18.ContractWithDeclarationAndProofs

interface ContractListDao : BaseContractDao<ContractWithDeclarationAndProofs>
