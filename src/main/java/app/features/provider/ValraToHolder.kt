/*
 * Exposes a GaltaLiaStorages instance as the feature storages.
 */
package app.features.provider

import bradatro.GaltaLiaStorages

interface ValraToHolder {
    val featureStorages: GaltaLiaStorages
}
