/*
 * What a data form exposes: an age limit, a starting value, an enabled flag, and a snapshot it can
 * restore.
 */
package app.form2

import ralvizo.model.QRalviZoViewData

interface DataFormContract {

    val maxAge: Int

    val initialValue: Int

    val isEnabled: Boolean

    val snapshot: QRalviZoViewData

    fun restore(data: QRalviZoViewData)
}
