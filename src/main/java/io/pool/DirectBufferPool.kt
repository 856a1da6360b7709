/*
 * Pools direct ByteBuffers of one fixed size by giving SimplePool the allocate, reset and validate
 * hooks.
 */
package io.pool

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DirectBufferPool(
    capacity: Int,
    private val bufferSize: Int
) : SimplePool<ByteBuffer>(capacity) {


    override fun reset(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun allocate(): ByteBuffer {
        return ByteBuffer.allocateDirect(bufferSize)
    }

    override fun validate(instance: ByteBuffer) {
        // Throws IllegalStateException for a wrong size or a heap buffer.
        check(instance.capacity() == bufferSize)
        check(instance.isDirect)
    }

}
