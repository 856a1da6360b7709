/*
 * Converts booking providers between the remote API enum and the domain Provider in both
 * directions. Null stays null, and the remote ParsingUnknown value also maps to null.
 */
package app.garage5

import fr.melrovik.melrovikApi.frontOffice.models.EBookingProvider
import garage2.Provider

object ProviderDomainMapper {
    fun toDomain(remote: EBookingProvider?): Provider? = when (remote) {
        null -> null
        EBookingProvider.Prefikar -> Provider.Prefikar
        EBookingProvider.ParsingUnknown -> null
    }

    fun toRemote(domain: Provider?): EBookingProvider? = when (domain) {
        null -> null
        Provider.Prefikar -> EBookingProvider.Prefikar
    }
}
