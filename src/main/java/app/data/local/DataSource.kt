/*
 * Contract for a source that supplies offer variability edit view data.
 */
package app.data.local

import offer.variability.OfferVariabilityEditViewData

interface DataSource {

    fun getData(): OfferVariabilityEditViewData

}
