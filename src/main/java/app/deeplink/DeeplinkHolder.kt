package app.deeplink

class DeeplinkHolder(
    private var deeplink: Deeplink?
) {
    /**
     * Returns the link and clears it, so it is handed out at most once.
     */
    fun consume(): Deeplink? {
        val previousValue = deeplink
        deeplink = null
        return previousValue
    }

    fun getDeeplink(): Deeplink? = deeplink
}
