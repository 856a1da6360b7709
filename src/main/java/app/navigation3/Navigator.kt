package app.navigation3

import app.search5.SearchViewCallbacks

/**
 * Interface définissant le comportement de navigation dans l'application
 */
interface Navigator : SearchViewCallbacks {

    /**
     * Adds back navigation and closing to the inherited search view callbacks.
     */
    fun navigateBack()

    fun close()

}
