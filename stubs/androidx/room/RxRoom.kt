// Stand-in for Room's RxJava 3 bridge (androidx.room:room-rxjava3), which the registry doesn't serve.
// Only createFlowable, the member the DAOs call: a Flowable that runs the query again each time one of
// the named tables changes, built on room-ktx's CoroutinesRoom.createFlow and kotlinx-coroutines-rx3.
package androidx.room

import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import java.util.concurrent.Callable

object RxRoom {
    @JvmStatic
    fun <T : Any> createFlowable(
        database: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        callable: Callable<T>,
    ): Flowable<T> = CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable).asFlowable()
}
