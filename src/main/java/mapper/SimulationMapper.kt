/*
 * Builds Simulation models from the partial estimate carried by a simulation patch. fromEstimate
 * picks the converter by sealed variant. Each product converter requires id, state and
 * productType, maps the declaration through a product-specific mapper or falls back to an empty
 * declaration keyed by the id, and wraps the result with SimulationDetails. An exception thrown
 * during mapping is logged under TAG and turned into null, so null covers both absent fields and
 * failures.
 */
package mapper

import app.logging.Logger
import app.housing3.HousingPartialDeclarationEntity
import app.motorbike.MotorbikePartialDeclarationEntity
import car.declaration.CarPartialDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialHouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialMotorbikeEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import simulation.Simulation
import simulation.SimulationDetails

/**
 * Convert an API simulation estimate to a simulation model.
 */
object SimulationMapper {

    /**
     * Log tag for the exceptions caught below, taken from the class's simple name.
     */
    private val TAG: String = SimulationMapper::class.java.simpleName

    @JvmStatic
    fun fromCarEstimate(from: PartialCarEstimateDto): Simulation? {
        return try {
            // These early returns leave the function straight from inside the try, so a missing
            // id, state or productType gives null without anything being logged.
            val id = from.id ?: return null
            val state = from.state ?: return null
            val productType = from.productType ?: return null

            // An empty CarPartialDeclaration carrying only the simulation id is used when the
            // estimate has no declaration, or when the mapper's result is null.
            val partial = from.declaration?.let {
                CarDeclarationMapper2.toSimulation(it, id)
            } ?: CarPartialDeclaration(id)

            Simulation(
                details = SimulationDetails(
                    id = id,
                    state = state.value,
                    productType = productType.value,
                    createdAt = from.creationDate,
                    rawData = id,
                ),
                car = partial,
            )
        } catch (e: Exception) {
            Logger.logThrowable(TAG, e)
            null
        }
    }

    @JvmStatic
    fun fromHouseEstimate(from: PartialHouseEstimateDto): Simulation? {
        return try {
            val id = from.id ?: return null
            val productType = from.productType ?: return null
            val state = from.state ?: return null

            val partial = from.declaration?.let {
                // Unlike the car and motorbike mappers, the house mapper also receives
                // productType, which is why it is required before this call.
                HouseDeclarationMapper.toPartialHouseDeclaration(it, productType, id)
            } ?: HousingPartialDeclarationEntity(id)

            Simulation(
                details = SimulationDetails(
                    id = id,
                    state = state.value,
                    productType = productType.value,
                    createdAt = from.creationDate,
                    houseRawData = id,
                ),
                housing = partial,
            )
        } catch (e: Exception) {
            Logger.logThrowable(TAG, e)
            null
        }
    }

    @JvmStatic
    fun fromMotorbikeEstimate(from: PartialMotorbikeEstimateDto): Simulation? {
        return try {
            val id = from.id ?: return null
            val state = from.state ?: return null
            val productType = from.productType ?: return null

            // Same pattern as the car path: a missing declaration falls back to an empty
            // MotorbikePartialDeclarationEntity with the same id.
            val partial = from.declaration?.let {
                InsuranceDeclarationMapper.toSimulation(it, id)
            } ?: MotorbikePartialDeclarationEntity(id)

            Simulation(
                details = SimulationDetails(
                    id = id,
                    state = state.value,
                    productType = productType.value,
                    createdAt = from.creationDate,
                    motorbikeRawData = id,
                ),
                moto = partial,
            )
        } catch (e: Exception) {
            Logger.logThrowable(TAG, e)
            null
        }
    }

    @JvmStatic
    fun fromEstimate(from: PatchSimulationDtoPartialEstimate): Simulation? {
        // The when covers all four sealed variants. The phone variant always yields null with no
        // logging, so callers cannot tell it apart from an incomplete estimate.
        return when (from) {
            is PatchSimulationDtoPartialEstimate.PartialCarEstimateVariant -> fromCarEstimate(from.value)
            is PatchSimulationDtoPartialEstimate.PartialHouseEstimateVariant -> fromHouseEstimate(from.value)
            is PatchSimulationDtoPartialEstimate.PartialMotorbikeEstimateVariant -> fromMotorbikeEstimate(from.value)
            is PatchSimulationDtoPartialEstimate.PartialPhoneEstimateVariant -> null
        }
    }
}
