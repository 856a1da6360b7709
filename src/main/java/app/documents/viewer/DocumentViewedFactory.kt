package app.documents.viewer

import app.document2.DocumentViewedSource
import app.document2.DocumentViewerHolder
import app.text2.isPdfPath
import fr.melrovik.app.commons.documents.features.documentViewer.model.documentViewed.DocumentViewedType

object DocumentViewedFactory {
    fun fromName(name: String): DocumentViewerHolder {
        // The suffix check is case-sensitive, so a name ending in ".PDF" is treated as an image.
        val source = if (name.endsWith(".pdf")) {
            DocumentViewedSource.Asset(type = DocumentViewedType.PDF, path = name)
        } else {
            DocumentViewedSource.Asset(type = DocumentViewedType.Image, path = name)
        }
        return DocumentViewerHolder(source)
    }

    fun fromLocalPath(localPath: String): DocumentViewerHolder {
        // Any path that isPdfPath rejects falls back to the image viewer type.
        val source = if (isPdfPath(localPath)) {
            DocumentViewedSource.LocalPath(type = DocumentViewedType.PDF, path = localPath)
        } else {
            DocumentViewedSource.LocalPath(type = DocumentViewedType.Image, path = localPath)
        }
        return DocumentViewerHolder(source)
    }
}
