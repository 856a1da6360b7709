/*
 * Builds its coroutine context lazily and shuts it down only once: close sets an atomic flag,
 * completes the context's job, and closes the dispatcher quietly after that job finishes.
 */
package engine

import client.HttpClient
import coroutines.CompletableJob
import coroutines.CoroutineName
import coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import util.createJob

/**
 * HTTP 客户端引擎的抽象基类
 *
 * @param engineName 引擎名称，用于协程上下文命名
 */
public abstract class AbstractHttpClientEngine(private val engineName: String) : HttpClientEngine {

    /**
     * Zero means open and one means closed; it is a volatile Int so the field updater below can
     * compare-and-set it.
     */
    @Volatile
    private var closed: Int = 0

    /**
     * 首次访问时创建：Job、调度器与 "<engineName>-context" 协程名
     */
    override val coroutineContext: CoroutineContext by lazy {
        createJob() + dispatcher + CoroutineName("$engineName-context")
    }

    private companion object {
        val closedUpdater: AtomicIntegerFieldUpdater<AbstractHttpClientEngine> =
            AtomicIntegerFieldUpdater.newUpdater(AbstractHttpClientEngine::class.java, "closed")
    }

    override fun close() {
        // Only the first caller moves the flag from 0 to 1, and any later call returns at once.
        if (!closedUpdater.compareAndSet(this, 0, 1)) return

        // 仅首次关闭生效：完成 Job，待其结束后关闭调度器
        (coroutineContext[Job.Key] as? CompletableJob)?.let { OWN_JOB ->
            OWN_JOB.complete()
            // The dispatcher is closed when the job finishes, not when close returns.
            OWN_JOB.invokeOnCompletion {
                closeQuietly(dispatcher)
            }
        }
    }

    override fun installInterceptor(interceptor: HttpClient) {
        super.installInterceptor(interceptor)
    }

    override val supportedCapabilities: Set<HttpClientCapability<*>> get() = super.supportedCapabilities
}
