/*
 * Builds the photo upload header for one side of a document. The title resource is chosen by the
 * side, and the picture combines that side, the session's contract id and the image currently
 * held. Both values are read again on every buildHeader call, so later changes to the stored image
 * or settings appear in the next header.
 */
package header

import app.document.capture.DocumentPictureFactory
import app.document.capture.DocumentSide
import app.photos.upload.PhotosUploadViewData
import app.storage.photos.ImageHolder
import app.storage2.SessionState
import fr.melrovik.app.R

class CardSideHeader(
    private val storage: ImageHolder,
    private val subscriptionStorage: SessionState,
    private val type: DocumentSide,
) : CardSideHeaderSource {

    private fun getTitle(): Int = when (type) {
        DocumentSide.Front -> R.string.cyp_public_photoAdId_piecesFrotTitle
        DocumentSide.Back -> R.string.cyp_public_photoAdId_piecesBackTitle
    }

    override fun buildHeader() = PhotosUploadViewData(
        title = getTitle(),
        photo = DocumentPictureFactory.create(
            type = type,
            contractId = subscriptionStorage.settings.id,
            image = storage.image,
        ),
    )

}
