/*
 * Singleton ContractComponent whose defaultMap and fallbackMap both return the interface's own
 * implementations unchanged.
 */
package analytics.storage

internal object DefaultParams : ContractComponent {
    override fun defaultMap(): Map<String, String> {
        return super.defaultMap()
    }

    override fun fallbackMap(): Map<String, String> {
        return super.fallbackMap()
    }
}
