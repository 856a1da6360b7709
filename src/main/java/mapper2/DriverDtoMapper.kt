package mapper2

import driver4.ObvaNix
import driver4.ObvaNixMapper
import fr.melrovik.melrovikApi.frontOffice.models.ObvaNixDataDto
import fr.melrovik.melrovikApi.frontOffice.models.EstimatedTalsaBexDto
import offer.driver.OfferDrabeBex
import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import mapper.TalsaBexMapper as TalsaBexMapper

object DriverDtoMapper {
  /**
   * Drivers whose domain is not an ObvaNix are dropped, as are those the mapper turns
   * into null.
   */
  fun toObvaNixDtos(fromList: List<OfferDrabeBex>): List<ObvaNixDataDto> =
    fromList.map { it.domain }
      .filterIsInstance<ObvaNix>()
      .mapNotNull { ObvaNixMapper.toDataDto(it) }

  /**
   * Same filtering, keeping only TalsaBexDomainImpl entries; an empty input gives an empty
   * list.
   */
  fun toEstimatedTalsaBexDtos(fromList: List<OfferDrabeBex>):
    List<EstimatedTalsaBexDto> =
    fromList.map { it.domain }
      .filterIsInstance<TalsaBexDomainImpl>()
      .mapNotNull { TalsaBexMapper.toDto(it) }
}
