package document

import java.io.InputStream
import okhttp3.MediaType

/**
 * @param documentContentStream : Stream to inflate for document
 * @param mediaType : type media
 */
data class DocumentBody(
        override val documentContentStream: InputStream,
        override val mediaType: MediaType?
): DocumentBodyContent
