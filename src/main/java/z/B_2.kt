package z

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Creates the default [A_2] that hands each delta to [consumeScrollDelta].
 */
fun a(consumeScrollDelta: (Float) -> Float): A_2 {
    return i_2(consumeScrollDelta)
}

/**
 * Remembers an [A_2] that always forwards deltas to the latest [consumeScrollDelta].
 */
@Composable
fun b(consumeScrollDelta: (Float) -> Float): A_2 {
    // This tracks the latest lambda, so the state remembered once below still calls the newest
    // lambda on every delta.
    val latestConsumeScrollDelta = rememberUpdatedState(consumeScrollDelta)
    return remember { a { delta -> latestConsumeScrollDelta.value.invoke(delta) } }
}
