/*
 * Specialises BaseContractDao to ContractWithDeclaration and adds no members of its own.
 */
package app.contract.dao

import app.contract18.ContractWithDeclaration

interface MemberListDao : BaseContractDao<ContractWithDeclaration>
