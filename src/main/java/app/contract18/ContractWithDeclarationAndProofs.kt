/*
 * Room query result that gives a contract row, the declarations its ids point at and its proof
 * records. The four declaration relations match as in ContractWithDeclaration, and each is null
 * when nothing matches. proofs gathers every ContractProofEntity whose contractId equals the
 * contract's id column, and comes back empty when there are none.
 */
package app.contract18

import androidx.room.Embedded
import androidx.room.Relation
import app.contract8.ContractProofEntity
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers

/**
 * Fills the ContractWithDeclarationAndProofs2 interface. proofs is a list, so a contract may carry
 * any number of proofs but at most one declaration of each kind.
 */
data class ContractWithDeclarationAndProofs(
    @Embedded override val contract: ContractEntity,
    @Relation(
        parentColumn = "carDeclarationId",
        entityColumn = "number",
        entity = CarDeclarationEntity::class,
    )
    override val carDeclarationWithDrivers: CarDeclarationWithDrivers?,
    @Relation(
        parentColumn = "housingDeclarationId",
        entityColumn = "number",
        entity = HousingDeclarationEntity::class,
    )
    override val housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries?,
    @Relation(
        parentColumn = "mobileDeclarationId",
        entityColumn = "number",
        entity = MobileDeclarationEntity::class,
    )
    override val mobileDeclaration: MobileDeclarationEntity?,
    @Relation(
        parentColumn = "motorbikeDeclarationId",
        entityColumn = "number",
        entity = MotorbikeDeclarationEntity::class,
    )
    override val motoDeclaration: MotorbikeDeclarationEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "contractId",
        entity = ContractProofEntity::class,
    )
    override val proofs: List<ContractProofEntity>,
): ContractWithDeclarationAndProofs2
