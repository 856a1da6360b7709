/*
 * Contract for anything that can store a free-text description and read it back, possibly absent.
 */
package app.ui.description

interface Describable {
    fun setDescription(description: String)
    fun getDescription(): String?
}
