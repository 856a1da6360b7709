package newoffer

/**
 * numberOfChildren defaults to zero, so a no-argument instance holds zero children.
 */
data class NewOfferBodyMelvaVelViewData(val numberOfChildren: Int = 0)
