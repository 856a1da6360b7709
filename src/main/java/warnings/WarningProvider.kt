/*
 * Exposes a read-only list of Warning values to its callers.
 */
package warnings

interface WarningProvider {
    val warnings: List<Warning>
}
