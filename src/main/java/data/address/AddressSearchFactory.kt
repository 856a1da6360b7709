/*
 * Creates a TreeView search session that reports each chosen item with its SearchProperties
 * through onCompletion.
 */
package data.address

import app.tree.TreeItem
import app.tree.TreeView
import coroutines.CoroutineContextProvider

interface AddressSearchFactory {

    fun createSearchSession(
        onCompletion: (TreeItem<*>, SearchProperties) -> Unit,
        coroutineContextProvider: CoroutineContextProvider
    ): TreeView
}
