/*
 * Groups a car declaration with its driver lists, beneficiaries and optional options.
 */
package car.declaration

import app.quavinix.options.QuaviNixOptionsEntity
import app.driver.dao.TalsaBexEntity
import app.beneficiary.Beneficiary
import driver.training.storage.ObvaNixEntity

data class CarDeclarationWithDrivers(
    val carDeclaration: CarDeclarationEntity,
    val telroTra: List<TalsaBexEntity>,
    val accompaniedDrivers: List<ObvaNixEntity>,
    val beneficiaries: List<Beneficiary>,
    val quaviNixOptions: QuaviNixOptionsEntity?,
) {
    /**
     * Sums both driver lists; beneficiaries are excluded and an entry in both lists counts twice.
     */
    fun getTotalDriverCount(): Int {
        return telroTra.size + accompaniedDrivers.size
    }
}
