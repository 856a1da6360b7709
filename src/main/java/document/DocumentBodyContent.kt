/*
 * Document content as an input stream with an optional media type.
 */
package document

import java.io.InputStream
import okhttp3.MediaType

interface DocumentBodyContent {
    val mediaType: MediaType?
    val documentContentStream: InputStream
}
