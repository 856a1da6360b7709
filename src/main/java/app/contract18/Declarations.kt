/*
 * Declares the four optional declarations a contract can carry: car with drivers, mobile, housing
 * with beneficiaries and motorbike.
 */
package app.contract18

import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationWithDrivers

interface Declarations {

    /**
     * Each is nullable, so an implementer may hold any mix of them.
     */
    val carDeclarationWithDrivers: CarDeclarationWithDrivers?
    val mobileDeclaration: MobileDeclarationEntity?
    val housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries?
    val motoDeclaration: MotorbikeDeclarationEntity?
}
