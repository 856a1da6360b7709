package compression

import okio.Buffer
import okio.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater

/**
 * Decompresses a [Buffer] in place using raw DEFLATE.
 */
internal class InflateDecoder(private val noContextTakeover: Boolean) : Closeable {
    private val input = Buffer()
    /**
     * Passing true reads raw DEFLATE, matching DeflateEncoder.
     */
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(input, inflater)

    internal fun decompress(buffer: Buffer) {
        // The previous call must have consumed every byte from input.
        require(input.size == 0L)

        if (noContextTakeover) inflater.reset()

        // This empties buffer, so the inflated bytes replace its content in place.
        input.writeAll(buffer)

        // Restore the sync flush tail that the sender stripped before inflating.
        input.writeInt(0x0000FFFF)
        // bytesRead is cumulative since the last reset. For example, with 100 already read and 20
        // queued, the loop runs until 120.
        val receivedBytesToRead = inflater.bytesRead + input.size

        do {
            // One read may stop before all input is consumed, so the loop repeats.
            inflaterSource.read(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < receivedBytesToRead)
    }

    override fun close() {
        inflaterSource.close()
    }
}
