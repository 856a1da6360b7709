package app.ui.util

import a0.M0_2
import a0.w0_2
import kotlin.coroutines.CoroutineContext

/**
 * Every w0_2 member goes to state; this class only adds coroutineContext.
 */
private class CoroutineStateHolder<T>(
    state: w0_2<T>,
    override val coroutineContext: CoroutineContext
) : M0_2<T>, w0_2<T> by state
