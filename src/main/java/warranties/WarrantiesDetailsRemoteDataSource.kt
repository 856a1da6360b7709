/*
 * Fetches a contract's warranties from the contracts API and converts each item's warranty type
 * into a Warranty value. The API's Result is transformed with map, so a failed call is returned as
 * the same failure. Successful items are kept in API order, duplicates included, and
 * ParsingUnknown items are dropped. For example, [CivilLiability, ParsingUnknown, Theft] becomes
 * [CivilLiability, Theft].
 */
package warranties

import api.ContractsApi
import fr.melrovik.melrovikApi.frontOffice.models.EContractWarrantyType
import warranty.details.Warranty

class WarrantiesDetailsRemoteDataSource(private val contractsApi: ContractsApi) {
    suspend fun getWarranties(contractId: String): Result<List<Warranty>> {
        return contractsApi.getWarrantiesDetailsContractsV2(contractId).map {
            val result = arrayListOf<Warranty>()
            for (item in it) {
                // Each known type maps to the Warranty value of the same name; a type the parser
                // could not read arrives as ParsingUnknown.
                when(item.warrantyType) {
                    EContractWarrantyType.CivilLiability -> result.add(Warranty.CivilLiability)
                    EContractWarrantyType.LegalDefense -> result.add(Warranty.LegalDefense)
                    EContractWarrantyType.DriverProtection -> result.add(Warranty.DriverProtection)
                    EContractWarrantyType.Assistance -> result.add(Warranty.Assistance)

                    EContractWarrantyType.GlassBreakage -> result.add(Warranty.GlassBreakage)
                    EContractWarrantyType.FireAndExplosion -> result.add(Warranty.FireAndExplosion)
                    EContractWarrantyType.Theft -> result.add(Warranty.Theft)
                    EContractWarrantyType.AllAccidentDamage -> result.add(Warranty.AllAccidentDamage)

                    EContractWarrantyType.EnhancedCompensation -> result.add(Warranty.EnhancedCompensation)
                    EContractWarrantyType.NaturalAndTechnologicalDisasters -> result.add(Warranty.NaturalAndTechnologicalDisasters)
                    EContractWarrantyType.PersonalEffects -> result.add(Warranty.PersonalEffects)

                    EContractWarrantyType.Terrorism -> result.add(Warranty.Terrorism)
                    EContractWarrantyType.ClimaticEvents -> result.add(Warranty.ClimaticEvents)
                    // Unknown warranty types are skipped.
                    EContractWarrantyType.ParsingUnknown -> {}
                }
            }
            // As the last expression of the map lambda, this list becomes the success value of the
            // returned Result.
            result
        }
    }
}
