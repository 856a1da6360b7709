package dordevik.sheet

/**
 * Determines if financial connections is available
 */
internal fun interface DordeVikAvailability {
    /**
     * As a fun interface, any lambda returning Boolean can stand in.
     */
    operator fun invoke(): Boolean
}
