package simulation

import app.housing3.HousingPartialDeclarationEntity
import app.motorbike.MotorbikePartialDeclarationEntity
import car.declaration.CarPartialDeclaration

/**
 * One simulation: its details and the partial declaration of its product (car, housing or moto;
 * the others stay null).
 */
data class Simulation(
    val details: SimulationDetails,
    val car: CarPartialDeclaration? = null,
    val housing: HousingPartialDeclarationEntity? = null,
    val moto: MotorbikePartialDeclarationEntity? = null,
)
