/*
 * Wraps an InputStream in a PooledStreamChannel, taking chunks from BufferChunk.pool unless
 * another pool is passed.
 */
package app.stream

import java.io.InputStream

import io.buffer.BufferChunk
import io.input.CarVehicle
import io.pool.Pool

fun InputStream.fromStream(pool: Pool<BufferChunk> = BufferChunk.pool): CarVehicle {
    return PooledStreamChannel(this, pool)
}
