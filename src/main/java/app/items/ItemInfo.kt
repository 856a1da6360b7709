/*
 * Describes an item by a name and string arguments keyed by DiagnosticKey.
 */
package app.items

import app.loading.trace.DiagnosticKey

interface ItemInfo {
	val name: String
	val arguments: Map<DiagnosticKey, String>
}
