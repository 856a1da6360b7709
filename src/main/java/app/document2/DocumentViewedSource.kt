/*
 * Describes where a viewed document comes from: a local file path or a named asset, each carrying
 * its document type.
 */
package app.document2

import fr.melrovik.app.commons.documents.features.documentViewer.model.documentViewed.DocumentViewedType

sealed class DocumentViewedSource(private val viewedType: DocumentViewedType) {
    /**
     * Each subclass overrides this with the same value it passes to the base constructor.
     */
    abstract val type: DocumentViewedType

    data class LocalPath(
        override val type: DocumentViewedType,
        val path: String
    ) : DocumentViewedSource(type)

    data class Asset(
        override val type: DocumentViewedType,
        val name: String
    ) : DocumentViewedSource(type)
}
