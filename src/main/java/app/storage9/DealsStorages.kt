/*
 * Pairs a selection store and a flag storage into one value with data-class equality.
 */
package app.storage9

import app.promo.code.FlagStorage
import offer.selection.SelectionStore

data class DealsStorages(val codeStorage: SelectionStore, val validationStorage: FlagStorage)
