package compression

import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

/**
 * Compresses a [Buffer] in place using raw DEFLATE.
 *
 * The sync flush tail is removed from the final output.
 */
internal class DeflateEncoder(private val noContextTakeover: Boolean) : Closeable {
    private val output = Buffer()
    /**
     * Passing true produces raw DEFLATE, with no zlib header or checksum.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(output, deflater)

    private fun Buffer.endsWith(byteString: ByteString): Boolean {
        return rangeEquals(size - byteString.size, byteString)
    }

    internal fun compress(buffer: Buffer) {
        // The previous call must have drained output into its buffer.
        require(output.size == 0L)
        // Clears the dictionary so each message can be inflated on its own.
        if (noContextTakeover) deflater.reset()
        deflaterSink.write(buffer, buffer.size)
        // The sync flush ends the output on the empty-block trailer.
        deflaterSink.flush()

        if (output.endsWith(DeflateTrailers.trailer)) {
            // Drop the trailing 00 00 ff ff, keeping the first byte of the empty block.
            output.readAndWriteUnsafe().use { unsafeCursor ->
                unsafeCursor.resizeBuffer(newSize = output.size - 4)
            }
        } else {
            output.writeByte(0x00)
        }

        // Moves every byte, leaving output empty for the next call.
        buffer.write(output, output.size)
    }

    override fun close() {
        deflaterSink.close()
    }
}
