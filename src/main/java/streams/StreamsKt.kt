package streams

import java.io.File
import java.io.InputStream

/**
 * Writes this stream whole into [file] (replacing what it held) and closes both. Returns the
 * number of bytes copied.
 */
fun InputStream.copyToFile(file: File): Long =
    use { input -> file.outputStream().use { output -> input.copyTo(output) } }
