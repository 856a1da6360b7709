package compression

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/**
 * Empty DEFLATE block that a sync flush ends with.
 */
object DeflateTrailers {
    private val EMPTY_BLOCK = "000000ffff".decodeHex()

    /**
     * The encoder compares the last five output bytes against this value.
     */
    val trailer: ByteString
        get() = EMPTY_BLOCK
}
