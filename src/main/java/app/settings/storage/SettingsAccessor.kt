/*
 * Exposes one readable and writable settings value of type RenvoNixViewData.
 */
package app.settings.storage

import app.garnemex.seniority2.MQRenvoNixViewData as RenvoNixViewData

interface SettingsAccessor {
    var settings: RenvoNixViewData
}
