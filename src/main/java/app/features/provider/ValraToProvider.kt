/*
 * Implements ValraToHolder by holding the storages given to its constructor.
 */
package app.features.provider

import bradatro.GaltaLiaStorages

class ValraToProvider(override val featureStorages: GaltaLiaStorages) :
    ValraToHolder
