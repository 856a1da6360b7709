/*
 * Contract for fetching a document's content from a URL as an Observable.
 */
package remote

import document.DocumentBodyContent
import io.reactivex.rxjava3.core.Observable

interface UrlSource {
    fun fetch(url: String): Observable<DocumentBodyContent>
}
