/*
 * Extends claim storage with getting and setting a nullable chain-accident answer.
 */
package app.ui.singletons

import claim2.ClaimStorage

interface ChainAccidentStorage : ClaimStorage {
  fun setChainAccident(isChainAccident: Boolean?)
  fun getChainAccident(): Boolean?
}
