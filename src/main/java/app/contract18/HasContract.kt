/*
 * Exposes a non-null contract entity that ContractWithDeclarations builds on.
 */
package app.contract18

import app.contract18.ContractEntity

interface HasContract {

    val contract: ContractEntity
}
