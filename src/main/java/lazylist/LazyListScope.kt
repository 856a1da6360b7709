package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * In items, key may be null for the whole call. The contentType factory is required, but it may
 * return null for any index.
 */
interface LazyListScope {

    /**
     * Adds a single item to the scope.
     *
     * @param key a key representing the item, or null
     * @param contentType the type of the content of this item, or null
     * @param content the content of the item
     */
    fun item(
        key: Any?,
        contentType: Any?,
        content: @Composable LazyItemScope.() -> Unit
    )

    /**
     * Adds a [count] of items.
     *
     * @param count the items count
     * @param key a factory of keys representing the items, or null
     * @param contentType a factory of the content types for the items
     * @param itemContent the content displayed by a single item
     */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    )

}
