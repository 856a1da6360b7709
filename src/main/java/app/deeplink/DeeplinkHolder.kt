/*
 * Keeps one deeplink until consume returns it and clears the field, so a later dispatch finds
 * nothing.
 */
package app.deeplink

class DeeplinkHolder(
    deeplink: Deeplink?
) {
    var deeplink: Deeplink? = deeplink
        private set

    fun consume(): Deeplink? {
        val previousValue = deeplink
        deeplink = null
        return previousValue
    }
}
