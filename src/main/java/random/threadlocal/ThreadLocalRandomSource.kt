/*
 * Answers each random request from the calling thread's ThreadLocalRandom, which is looked up
 * again on every call, so this object stores no generator state.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Thread-local random generator that delegates to [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : kotlin.random.a_2() {
    override fun i(): Random = ThreadLocalRandom.current()

    /**
     * The result lies from inclusive to until exclusive, and from >= until throws
     * IllegalArgumentException.
     */
    override fun e(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    /**
     * The result lies in 0 until until, and until must be positive or IllegalArgumentException is
     * thrown.
     */
    override fun g(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun h(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
