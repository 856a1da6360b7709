/*
 * Immutable value holding a contract id, selected formula and offer; equality compares all three.
 */
package app.dalvofen

import app.offer.viewdata.Offer

data class DalvoFenChoiceContext(
  val contractId: String,
  val selectedFormula: String,
  val offer: Offer
)
