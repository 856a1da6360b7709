/*
 * Merges three flows into one flow of Triples. After every source has emitted once, it emits the
 * latest value of each whenever any source emits.
 */
package app.ui.util

import kotlinx.coroutines.flow.Flow
import kotlin.Triple
import kotlinx.coroutines.flow.combine as combineFlows

fun <T1, T2, T3> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>
): kotlinx.coroutines.flow.Flow<Triple<T1, T2, T3>> =
    combineFlows(flow1, flow2, flow3) { t1: T1, t2: T2, t3: T3 ->
        Triple(t1, t2, t3)
    }
