/*
 * Supplies the redirection choices view data to whoever holds a LocalSource.
 */
package local

import app.redirection.PSRedirectionChoicesViewData as RedirectionChoicesViewData

interface LocalSource {
    fun getDataSource(): RedirectionChoicesViewData
}
