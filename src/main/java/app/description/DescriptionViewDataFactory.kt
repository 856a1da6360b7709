/*
 * Declares how description view data is built from a contract type and optional text.
 */
package app.description

import fr.melrovik.app.commons.contract.ContractType

interface DescriptionViewDataFactory {

  fun create(
      contractType: ContractType,
      description: String?,
  ): CDDescriptionViewData
}
