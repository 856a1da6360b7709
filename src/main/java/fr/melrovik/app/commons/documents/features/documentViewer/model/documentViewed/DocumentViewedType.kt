/*
 * Serializable kinds of document the viewer can show: image or PDF.
 */
package fr.melrovik.app.commons.documents.features.documentViewer.model.documentViewed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class DocumentViewedType {
    Image,
    PDF
}
