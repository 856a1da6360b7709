/*
 * Holds the answer in a field. Any answer, yes or no, makes isComplete true, and setting null
 * makes it false again.
 */
package app.ui.singletons

class InMemoryChainAccidentStorage(isChainAccident: Boolean?) : ChainAccidentStorage {
  private var isChainAccident: Boolean? = isChainAccident
  override fun setChainAccident(isChainAccident: Boolean?) {
    this.isChainAccident = isChainAccident
  }

  override fun getChainAccident(): Boolean? {
    return isChainAccident
  }

  override var claimId: String? = null
  override fun isComplete(): Boolean = isChainAccident != null
}
