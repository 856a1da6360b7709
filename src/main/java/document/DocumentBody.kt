package document

import java.io.InputStream
import media.MediaType

/**
 * @param documentContentStream : Stream to inflate for document
 * @param mediaType : type media
 */
data class DocumentBody(
        override val documentContentStream: InputStream,
        override val mediaType: MediaType?
): DocumentBodyContent
