/*
 * Exposes one fixed integer resource identifier as a constant on a singleton.
 */
package app.resources2

object ResourceIdProvider {
    val resourceId: Int = 2131100500
}
