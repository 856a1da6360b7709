/*
 * Reader helpers: readText builds on copyTo, and readLines on forEachLine, which reads through
 * lineSequence.
 */
package io.text

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

public fun `Reader`.copyTo(out: `Writer`, bufferSize: Int = 8192): Long {
    val buffer = CharArray(bufferSize)
    var charsCopied = 0L
    var chars = read(buffer)
    // read returns -1 at end of stream, which ends the loop.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * use closes the reader afterwards, even when action throws.
 */
public fun `Reader`.forEachLine(action: (String) -> Unit): Unit {
    // Reuses the reader when it is already buffered
    (if (this is BufferedReader) this else BufferedReader(this, 8192)).use { it.lineSequence().forEach(action) }
}

/**
 * constrainOnce makes a second iteration throw, because readLine consumes the reader.
 */
public fun `BufferedReader`.lineSequence(): Sequence<String> = generateSequence { readLine() }.constrainOnce()

public fun `Reader`.readLines(): List<String> {
    val result = ArrayList<String>()
    forEachLine { result.add(it) }
    return result
}

public fun `Reader`.readText(): String {
    val sw = StringWriter()
    copyTo(sw)
    return sw.toString()
}
