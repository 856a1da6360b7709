package featureflags

object ConsentsFlag {
    /**
     * Kept for the object's lifetime, so later remote changes are never picked up.
     */
    private var cachedValue: Boolean? = null

    val isEnabled: Boolean
        get() {
            // Only fetch from remote config the first time; subsequent calls return the stored value
            if (cachedValue == null) {
                cachedValue = c7.a_2.a(I6.a_2.a)
                    .k("consents_activation")
            }
            return cachedValue ?: false
        }
}
