/*
 * Holds a 128-bit UUID as two longs and converts it to and from the 36-character hyphenated hex
 * form. parse reads five hex groups, checks the hyphens through UuidFormat and packs the groups
 * into the two halves. toString writes the halves back right to left with
 * UuidFormat.formatBytesInto.
 */
package app.util4

import java.io.Serializable
import java.util.Comparator

class Uuid(
    private val mostSignificantBits: Long,
    private val leastSignificantBits: Long
) : Serializable {

    companion object {
        val NIL: Uuid = Uuid(0, 0)

        private val COMPARATOR: Comparator<Uuid> = Comparator { a, b ->
            if (a.mostSignificantBits != b.mostSignificantBits) {
                a.mostSignificantBits.toULong().compareTo(b.mostSignificantBits.toULong())
            } else {
                a.leastSignificantBits.toULong().compareTo(b.leastSignificantBits.toULong())
            }
        }

        /**
         * When both halves are zero, this returns the shared NIL instance instead of a new object.
         */
        fun fromLongs(mostSignificantBits: Long, leastSignificantBits: Long) =
            if (mostSignificantBits == 0L && leastSignificantBits == 0L) NIL
            else Uuid(mostSignificantBits, leastSignificantBits)

        @OptIn(ExperimentalStdlibApi::class)
        fun parse(uuidString: String): Uuid {
            // Checking the length first keeps the fixed-offset reads below inside the string; any
            // non-hex digit makes hexToLong throw.
            require(uuidString.length == 36) { "Expected a 36-char string in the standard uuid format." }

            val part1 = uuidString.hexToLong(0, 8)
            UuidFormat.requireHyphen(uuidString, 8)
            val part2 = uuidString.hexToLong(9, 13)
            UuidFormat.requireHyphen(uuidString, 13)
            val part3 = uuidString.hexToLong(14, 18)
            UuidFormat.requireHyphen(uuidString, 18)
            val part4 = uuidString.hexToLong(19, 23)
            UuidFormat.requireHyphen(uuidString, 23)
            val part5 = uuidString.hexToLong(24, 36)

            // Each group is shifted by exactly the width of the groups after it, so no bits
            // overlap. For example, 00000001-0002-0003-0004-000000000005 gives most
            // 0x0000000100020003 and least 0x0004000000000005.
            val mostSignificantBits = (part1 shl 32) or (part2 shl 16) or part3
            val leastSignificantBits = (part4 shl 48) or part5
            return fromLongs(mostSignificantBits, leastSignificantBits)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    /**
     * Folds the xor of both halves into 32 bits, so equal values hash equally.
     */
    override fun hashCode(): Int {
        val xorLongs = mostSignificantBits xor leastSignificantBits
        return xorLongs.toInt() xor (xorLongs shr 32).toInt()
    }

    override fun toString(): String {
        // Groups of 6, 2, 2, 2 and 4 bytes give 32 hex digits, and hyphens at 8, 13, 18 and 23
        // fill the remaining four bytes.
        val bytes = ByteArray(36)
        UuidFormat.formatBytesInto(leastSignificantBits, bytes, 24, 6)
        bytes[23] = '-'.code.toByte()
        UuidFormat.formatBytesInto(leastSignificantBits ushr 48, bytes, 19, 2)
        bytes[18] = '-'.code.toByte()
        UuidFormat.formatBytesInto(mostSignificantBits, bytes, 14, 2)
        bytes[13] = '-'.code.toByte()
        UuidFormat.formatBytesInto(mostSignificantBits ushr 16, bytes, 9, 2)
        bytes[8] = '-'.code.toByte()
        UuidFormat.formatBytesInto(mostSignificantBits ushr 32, bytes, 0, 4)
        return bytes.decodeToString()
    }

}
