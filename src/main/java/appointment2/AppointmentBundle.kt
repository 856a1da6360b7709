/*
 * Carries an appointment together with its contract and claim, each of which may be null.
 */
package appointment2

import app.claim.entity.ClaimEntity
import app.contract18.ContractWithDeclaration

class AppointmentBundle(
    val appointment: AppointmentEntity,
    val contract: ContractWithDeclaration?,
    val claim: ClaimEntity?,
)
