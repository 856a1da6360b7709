/*
 * Abstraction over where unpaid bill items are read from.
 */
package app.unpaid.local

import child.ChildData

interface UnpaidBillsSource {
    fun getItems(): List<ChildData>
}
