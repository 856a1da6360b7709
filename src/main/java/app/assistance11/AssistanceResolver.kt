/*
 * Maps a product type to an assistance lookup result with a fixed table and no state. The when is
 * used as an expression, so it must cover every ProductType. A new product type therefore fails to
 * compile until it gets a branch here.
 */
package app.assistance11

import product.ProductType

object AssistanceResolver {
    fun assistanceFor(productType: ProductType): AssistanceLookupResult {
        return when (productType) {
            // Car returns four candidates in this order, leaving the choice to the caller.
            ProductType.Car -> AssistanceLookupResult.MultipleMatches(arrayListOf(
                AssistanceType.CarAxaAssistance0km,
                AssistanceType.CarAxaElectricityAssistanceKm0,
                AssistanceType.CarFentaRen,
                AssistanceType.CarMondialAssistance0km
            ))
            // Bike, Mobile and Pets all yield NoMatch rather than NotSupported.
            ProductType.Bike -> AssistanceLookupResult.NoMatch
            ProductType.Moto -> AssistanceLookupResult.Found(AssistanceType.MotoMondialAssistance)
            ProductType.Housing -> AssistanceLookupResult.Found(AssistanceType.HouseFentaRen)
            ProductType.Mobile -> AssistanceLookupResult.NoMatch
            ProductType.Pets -> AssistanceLookupResult.NoMatch
        }
    }
}
