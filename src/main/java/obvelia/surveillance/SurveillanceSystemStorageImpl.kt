/*
 * In-memory storage whose value lives only here, starting null.
 */
package obvelia.surveillance

data class HQSurveillanceSystemStorage(
    override var value: SurveillanceDevice? = null,
) : SurveillanceSystemStorage
