/*
 * Data class holding a local path, with equality by that path.
 */
package document

data class ReadableDocument(override val localPath : String) : DocumentPathHolder
