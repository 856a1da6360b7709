/*
 * Search view callbacks plus a way to register a listener for string values.
 */
package callback.events

import app.search5.SearchViewCallbacks

interface StringPublisher : SearchViewCallbacks {
    fun observe(callback: (String) -> Unit)
}
