package offer.mobile

/**
 * The smartphone part of an offer body (OfferBodyViewData.mobile). No caller reads a member of it.
 */
class MobileInfo
