/*
 * Holds one PlatformThrowablesImpl, created when this object first initializes and exposed to Java
 * as a static field.
 */
package util.throwables

import impl.PlatformThrowablesImpl

object PlatformThrowablesHolder {
    /**
     * Platform-specific [PlatformThrowables] instance.
     */
    @JvmField
    val platform: PlatformThrowables = PlatformThrowablesImpl()
}
