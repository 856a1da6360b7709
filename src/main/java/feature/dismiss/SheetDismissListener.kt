/*
 * Requires implementers to supply onDismiss, redeclared abstract from the search view callbacks.
 */
package feature.dismiss

import app.search5.SearchViewCallbacks

interface SheetDismissListener : SearchViewCallbacks {
    override fun onDismiss()
}
