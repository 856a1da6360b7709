package app.util4

internal object UuidFormat : UuidBase() {

    /**
     * Throws IllegalArgumentException when the char at index is not a hyphen. The index must lie
     * within s.
     */
    fun requireHyphen(s: String, index: Int) {
        require(s[index] == '-') { "Expected '-' (hyphen) at index $index, but was ${s[index]}" }
    }

    // Writes the lowest `count` bytes of value as lowercase hex, last byte first, ending at dstOffset + count * 2.
    fun formatBytesInto(value: Long, dst: ByteArray, dstOffset: Int, count: Int) {
        var dstIndex = dstOffset + count * 2
        var remaining = value
        repeat(count) {
            // The looked-up value holds the first char in bits 8 to 15 and the second in its low
            // byte, which matches the two writes below.
            val byteDigits = kotlin.text.c_2.d()[(remaining and 0xFFL).toInt()]
            dst[dstIndex - 1] = byteDigits.toByte()
            dstIndex -= 2
            dst[dstIndex] = (byteDigits shr 8).toByte()
            remaining = remaining shr 8
        }
    }

}
