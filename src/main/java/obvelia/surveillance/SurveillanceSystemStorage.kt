/*
 * Mutable slot for the chosen device, null until one is picked.
 */
package obvelia.surveillance

import quote.status.Storage

interface SurveillanceSystemStorage : Storage {
    var value: SurveillanceDevice?
}
