/*
 * Keeps one semantics state per list state and scroll direction across recompositions, rebuilding
 * it only when either changes.
 */
package lazylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lazylayout.SemanticState

@Composable
internal fun rememberLazyListSemanticState(state: LazyListState, reverseScrolling: Boolean): SemanticState {
    return remember(state, reverseScrolling) {
        createLazyListSemantics(state, reverseScrolling)
    }
}
