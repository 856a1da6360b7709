package app.searchable

/**
 * A screen flow that its owner can close.
 */
interface Searchable {
    fun close()
}
