/*
 * Contract for objects that expose a local path string.
 */
package document

interface DocumentPathHolder {
    val localPath : String
}
