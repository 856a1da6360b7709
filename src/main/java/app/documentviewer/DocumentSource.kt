/*
 * Names where a document comes from: a path resolved by a mode (Default unless given) or a named
 * asset.
 */
package app.documentviewer

sealed class DocumentSource {
    data class Resolve(val path: String, val mode: ResolveMode = ResolveMode.Default) : DocumentSource()
    data class Asset(val name: String) : DocumentSource()
    enum class ResolveMode { Default, LocalOnly }
}
