/*
 * Exposes a read-write value plus a read-only index, count and enabled flag.
 */
package quote.local

import ralvizo.model.QRalviZoViewData

interface LocalQuoteStorage {
    var value: QRalviZoViewData
    val index: Int
    val count: Int
    val isEnabled: Boolean
}
