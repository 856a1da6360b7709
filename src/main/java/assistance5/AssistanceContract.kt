/*
 * Pairs an assistance entity with a ContractWithDeclaration; being a plain class, it has reference
 * equality.
 */
package assistance5

import app.contract18.ContractWithDeclaration

class AssistanceContract(
    val assistance: AssistanceEntity,
    val contract: ContractWithDeclaration,
)
