/*
 * Helpers that complete a worker's result future with success or with failure.
 */
package work.constraints

import androidx.work.Logger
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * set returns false if the future is already done, so only the first completion takes effect.
 */
private fun SettableFuture<ListenableWorker.Result>.matchesSuccess(): Boolean {
    return this.set(ListenableWorker.Result.success())
}

private fun SettableFuture<ListenableWorker.Result>.matchesFailure(): Boolean {
    return this.set(ListenableWorker.Result.failure())
}
