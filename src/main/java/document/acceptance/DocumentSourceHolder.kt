/*
 * Wraps a document source that is either a named asset or a local file path.
 */
package document.acceptance

class DocumentSourceHolder(val source: DocumentSource) {

    sealed class DocumentSource {
        data class AssetSource(val name: String) : DocumentSource()
        data class LocalPathSource(val path: String) : DocumentSource()
    }
}
