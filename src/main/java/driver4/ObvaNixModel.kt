/*
 * Lets an OfferText also carry the TrainingType that ObvaNixMapper validates and serializes.
 */
package driver4

import app.offers.labels.OfferText

interface ObvaNixModel : OfferText {
    fun getTrainingType(): TrainingType
}
