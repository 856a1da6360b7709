/*
 * Reads and writes a single optional description text.
 */
package app.description2

interface DescriptionStore {
    val description: String?

    fun setDescription(description: String)
}
