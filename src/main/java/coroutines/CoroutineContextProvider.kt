package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that view models, use cases and data sources run their coroutines on, in one
 * place so that they are not hard-coded at each call. Callers read them under several names: the
 * main thread (main, mainContext, context, ...), IO work (io, background, dispatcher, ...) and CPU
 * work (default, computation). `context` is the one callers come back to for navigation and build
 * their screens' scopes on, next to `dispatcher` for the work.
 */
class CoroutineContextProvider {

    private val mainThread: CoroutineDispatcher = Dispatchers.Main
    private val ioThreads: CoroutineDispatcher = Dispatchers.IO

    val main: CoroutineDispatcher get() = mainThread
    fun main(): CoroutineDispatcher = mainThread
    val mainContext: CoroutineDispatcher get() = mainThread
    fun mainContext(): CoroutineDispatcher = mainThread
    fun mainDispatcher(): CoroutineDispatcher = mainThread
    fun launchContext(): CoroutineDispatcher = mainThread
    fun scopeContext(): CoroutineDispatcher = mainThread
    fun getScopeContext(): CoroutineDispatcher = mainThread
    fun provide(): CoroutineDispatcher = mainThread

    @get:JvmName("ioProperty")
    val io: CoroutineDispatcher get() = ioThreads
    fun io(): CoroutineDispatcher = ioThreads
    fun getIo(): CoroutineDispatcher = ioThreads
    val ioContext: CoroutineDispatcher get() = ioThreads
    fun ioContext(): CoroutineDispatcher = ioThreads
    val ioDispatcher: CoroutineDispatcher get() = ioThreads
    fun dispatcherIO(): CoroutineDispatcher = ioThreads
    fun background(): CoroutineDispatcher = ioThreads
    fun backgroundContext(): CoroutineDispatcher = ioThreads
    fun workContext(): CoroutineDispatcher = ioThreads
    fun getWorkContext(): CoroutineDispatcher = ioThreads

    @get:JvmName("contextProperty")
    val context: CoroutineDispatcher get() = mainThread
    fun context(): CoroutineDispatcher = mainThread
    fun getContext(): CoroutineDispatcher = mainThread
    @get:JvmName("coroutineContextProperty")
    val coroutineContext: CoroutineDispatcher get() = ioThreads
    fun getCoroutineContext(): CoroutineDispatcher = ioThreads
    @get:JvmName("dispatcherProperty")
    val dispatcher: CoroutineDispatcher get() = ioThreads
    fun dispatcher(): CoroutineDispatcher = ioThreads
    fun getDispatcher(): CoroutineDispatcher = ioThreads

    val default: CoroutineDispatcher get() = Dispatchers.Default
    val computation: CoroutineDispatcher get() = Dispatchers.Default
}
