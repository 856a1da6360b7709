/*
 * Pools heap ByteBuffers of one fixed size (4096 by default), passing capacity (2000 by default)
 * to SimplePool.
 */
package io.pool

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class HeapBufferPool(
    capacity: Int = 2000,
    private val bufferSize: Int = 4096
) : SimplePool<ByteBuffer>(capacity) {


    override fun reset(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun allocate(): ByteBuffer {
        return ByteBuffer.allocate(bufferSize)
    }

    override fun validate(instance: ByteBuffer) {
        // Throws IllegalStateException for a wrong size or a direct buffer.
        check(instance.capacity() == bufferSize)
        check(!instance.isDirect)
    }

}
