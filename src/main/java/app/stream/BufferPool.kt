/*
 * Shares one process-wide pool holding up to 128 reusable 4096-byte arrays. On recycle,
 * validateInstance rejects arrays of any other size before the default checks run.
 */
package app.stream

import io.ktor.utils.io.pool.DefaultPool

class BufferPool {
    companion object {
        val pool = object : DefaultPool<ByteArray>(128) {
            override fun produceInstance(): ByteArray {
                return ByteArray(4096)
            }

            override fun validateInstance(instance: ByteArray) {
                require(instance.size == 4096) { "Unable to recycle buffer of wrong size: ${instance.size} != 4096" }
                super.validateInstance(instance)
            }
        }
    }
}
