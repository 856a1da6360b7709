/*
 * Wraps either a bundled asset name or a local file path in a viewer holder. Each document is
 * tagged as PDF or image, and anything not recognised as PDF becomes an image.
 */
package app.documents.viewer

import app.document2.DocumentViewedSource
import app.document2.DocumentViewerHolder
import app.text2.isPdfPath
import fr.melrovik.app.commons.documents.features.documentViewer.model.documentViewed.DocumentViewedType

object DocumentViewedFactory {
    fun fromName(name: String): DocumentViewerHolder {
        // The check is case-sensitive, so "scan.PDF" is treated as an Image asset.
        val source = if (name.endsWith(".pdf")) {
            DocumentViewedSource.Asset(type = DocumentViewedType.PDF, name = name)
        } else {
            DocumentViewedSource.Asset(type = DocumentViewedType.Image, name = name)
        }
        return DocumentViewerHolder(source)
    }

    fun fromLocalPath(localPath: String): DocumentViewerHolder {
        // PDF detection uses isPdfPath here, not the literal ".pdf" suffix check in fromName.
        val source = if (localPath.isPdfPath()) {
            DocumentViewedSource.LocalPath(type = DocumentViewedType.PDF, path = localPath)
        } else {
            DocumentViewedSource.LocalPath(type = DocumentViewedType.Image, path = localPath)
        }
        return DocumentViewerHolder(source)
    }
}
