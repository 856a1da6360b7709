/*
 * Room query result that bundles a contract row with its declarations. Each @Relation looks up the
 * declaration table row whose number column equals one of the contract's declaration id fields.
 * Car and housing declarations load through their drivers and beneficiaries wrapper types. A null
 * id or an unmatched number leaves that field null.
 */
package app.contract18

import androidx.room.Embedded
import androidx.room.Relation
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers

/**
 * Exposes these relations through the ContractWithDeclarations interface, which its overrides
 * fill.
 */
data class ContractWithDeclaration(
    @Embedded override val contract: ContractEntity,
    @Relation(
        parentColumn = "carDeclarationId",
        entityColumn = "number",
        entity = CarDeclarationEntity::class
    )
    override val carDeclarationWithDrivers: CarDeclarationWithDrivers?,
    @Relation(
        parentColumn = "housingDeclarationId",
        entityColumn = "number",
        entity = HousingDeclarationEntity::class
    )
    override val housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries?,
    @Relation(
        parentColumn = "mobileDeclarationId",
        entityColumn = "number",
        entity = MobileDeclarationEntity::class
    )
    override val mobileDeclaration: MobileDeclarationEntity?,
    @Relation(
        parentColumn = "motorbikeDeclarationId",
        entityColumn = "number",
        entity = MotorbikeDeclarationEntity::class
    )
    override val motoDeclaration: MotorbikeDeclarationEntity?,
) : ContractWithDeclarations
