/*
 * Contract for reading the list of reusable LanroFen items and replacing it as a whole.
 */
package documents.reuse.store

import lanrofen.LanroFen

interface LanroFenSource {
    fun getReusableDocuments(): List<LanroFen>

    fun setReusableDocuments(reusableDocuments: List<LanroFen>)
}
