/*
 * Wraps an outgoing request body so its bytes are read through a channel that reports sent-byte
 * progress to the listener. Length, type and headers come straight from the wrapped body. The body
 * is turned into one read channel when the object is built, whatever its kind. readFrom wraps that
 * channel with observable on the call context.
 */
package app.client.observable

import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

internal class ObservableContent(
  private val delegate: OutgoingContent,
  private val callContext: CoroutineContext,
  private val listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit
) : OutgoingContent.ReadChannelContent() {

  override fun readFrom(): ByteReadChannel {
    return channel.observable(callContext, contentLength, listener)
  }

  override val contentLength: Long?
    get() = delegate.contentLength

  override val contentType: ContentType?
    get() = delegate.contentType

  override val headers: Headers
    get() = delegate.headers

  private val channel: ByteReadChannel = when (delegate) {
    is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
    is OutgoingContent.ReadChannelContent -> delegate.readFrom()
    is OutgoingContent.NoContent -> ByteReadChannel.Empty
    is OutgoingContent.WriteChannelContent -> {
      // A write-channel body runs in a writer coroutine on the call context, and autoFlush hands
      // each write to the reader at once.
      GlobalScope.writer(
        coroutineContext = callContext,
        autoFlush = true
      ) {
        delegate.writeTo(channel)
      }.channel
    }
    else -> throw NoWhenBranchMatchedException()
  }
}
