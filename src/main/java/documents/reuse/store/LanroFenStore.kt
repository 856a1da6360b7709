/*
 * Keeps the reusable LanroFen list in memory, replacing its whole contents on each set.
 */
package documents.reuse.store

import lanrofen.LanroFen

class LanroFenStore : LanroFenSource {
    private val reusableDocuments = ArrayList<LanroFen>()

    override fun getReusableDocuments(): List<LanroFen> {
        // Returns the live backing list, so a later set changes what earlier callers hold.
        return reusableDocuments
    }

    override fun setReusableDocuments(reusableDocuments: List<LanroFen>) {
        // Clear followed by addAll copies the items in, so later changes to the caller's list do
        // not reach the store.
        this.reusableDocuments.clear()
        this.reusableDocuments.addAll(reusableDocuments)
    }
}
