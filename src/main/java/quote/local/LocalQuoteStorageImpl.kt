/*
 * Keeps no state: value reads the form contract's snapshot and writing it calls restore, index
 * reads maxAge, count reads initialValue, and isEnabled is passed through.
 */
package quote.local

import app.form2.DataFormContract
import ralvizo.model.QRalviZoViewData

class LocalQuoteStorageImpl(
    private val local: DataFormContract,
) : LocalQuoteStorage {

    override var value: QRalviZoViewData
        get() = local.snapshot
        set(value) = local.restore(value)

    override val index: Int
        get() = local.maxAge

    override val count: Int
        get() = local.initialValue

    override val isEnabled: Boolean
        get() = local.isEnabled
}
