/*
 * A shared pool that allocates 4096-byte arrays, passing 128 to SimplePool.
 */
package io.pool

val byteArrayPool: Pool<ByteArray> = object : SimplePool<ByteArray>(128) {
    override fun allocate(): ByteArray = ByteArray(4096)

}
