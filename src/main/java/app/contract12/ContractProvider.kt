/*
 * Supplies one contract with its declaration, or null, to callers.
 */
package app.contract12

import app.contract18.ContractWithDeclaration

interface ContractProvider {
    fun getContract(): ContractWithDeclaration?
}
