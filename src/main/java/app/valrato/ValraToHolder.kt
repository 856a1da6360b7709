/*
 * Holds one TalveVioStorages instance and exposes it as the public featureStorages property.
 */
package app.valrato

import quote.talsabex.TalveVioStorages

class ValraToHolder(
    val featureStorages: TalveVioStorages
)
