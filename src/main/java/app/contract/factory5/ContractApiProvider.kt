/*
 * Builds a new DealsStorages from a fresh SelectionStorage and AppliedFlag on every call.
 */
package app.contract.factory5

import app.promo.code.AppliedFlag
import app.storage9.DealsStorages
import offer.selection.SelectionStorage

object ContractApiProvider {
  fun createApiClient(): DealsStorages {
    return DealsStorages(
      SelectionStorage(),
      AppliedFlag(),
    )
  }
}
