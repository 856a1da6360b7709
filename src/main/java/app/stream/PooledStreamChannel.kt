package app.stream

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

import io.buffer.BufferChunk
import io.input.CarVehicle
import io.memory.MemoryOps
import io.pool.Pool

class PooledStreamChannel(private val stream: InputStream, pool: Pool<BufferChunk>) : CarVehicle(pool = pool) {
    override fun closeSource() {
        stream.close()
    }

    override fun readImpl(dst: ByteBuffer, offset: Int, length: Int): Int {
        // A read-only or non-array buffer cannot take a direct array read, so a pooled temporary
        // is used.
        if (dst.hasArray() && !dst.isReadOnly) {
            // Read straight into the destination array
            return stream.read(dst.array(), dst.arrayOffset() + offset, length).coerceAtLeast(0)
        }

        // Get an array from the pool
        val buffer = BufferPool.pool.acquire()

        // Each call reads at most 4096 bytes. For length 10000, up to 4096 are read.
        try {
            // Read into the buffer
            val read = stream.read(buffer, 0, min(buffer.size, length))
            // End of stream reports 0, as the direct path does with coerceAtLeast.
            if (read == -1) return 0

            // Copy the read data into the destination
            val srcBuffer = ByteBuffer.wrap(buffer, 0, read).slice().order(ByteOrder.BIG_ENDIAN)
            MemoryOps.copyTo(MemoryOps.wrap(srcBuffer), dst, 0, read, offset)
            return read
        } finally {
            // Recycle the buffer
            BufferPool.pool.recycle(buffer)
        }
    }
}
