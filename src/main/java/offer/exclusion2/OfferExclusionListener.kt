/*
 * Gives the exclusion screen a way to report that Continue or the left navigation action was
 * triggered.
 */
package offer.exclusion2

interface OfferExclusionListener {
    fun onExclusionRequested(from: OfferExclusionFragment)
}
