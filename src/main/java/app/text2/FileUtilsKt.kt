/*
 * Builds a File for a path relative to this one.
 */
package app.text2

import java.io.File

fun File.resolvePath(fileOrFolderPath: String): File {
	return File(this.path, fileOrFolderPath)
}
