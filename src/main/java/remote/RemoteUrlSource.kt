/*
 * Downloads a document from a URL through the service endpoint and exposes the response body as
 * document content, turning bad URLs and failed downloads into DownloadState errors.
 */
package remote

import okhttp3.ResponseBody
import app.di2.ServiceEndpoint
import app.download.result.DownloadState
import app.text2.isHttpUrl
import document.DocumentBody
import document.DocumentBodyContent
import io.reactivex.rxjava3.core.Observable

class RemoteUrlSource(private val serviceEndpoint: ServiceEndpoint): UrlSource {

    override fun fetch(url: String): Observable<DocumentBodyContent> = url
        .takeIf { it.isHttpUrl() }
        ?.let {
            serviceEndpoint
                .fetchUrl(it)
                .onErrorResumeNext { toError(it) }
                .map { mapResponse(it) }
        }
        ?: Observable.error(DownloadState.BadUrl(url))


    private fun toError(it: Throwable): Observable<ResponseBody> =
        Observable.error(DownloadState.DownloadFailed(it))

    private fun mapResponse(it: ResponseBody): DocumentBodyContent =
        DocumentBody(it.byteStream(), it.contentType())
}
