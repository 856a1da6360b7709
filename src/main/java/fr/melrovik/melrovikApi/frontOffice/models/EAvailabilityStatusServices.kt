/*
 * Service availability codes: twenty-one numbered constants, _000 to _020, plus NotAvailable,
 * Available, NotImplementInThisVersion and ParsingUnknown. Each wire string except
 * ParsingUnknown's is EXCL_SERVICES_AVAILABILITIES_ plus the constant's suffix. The leading
 * underscore is needed because a Kotlin identifier cannot start with a digit.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AvailabilityStatusServicesSerializer

@Keep
@Serializable(with = AvailabilityStatusServicesSerializer::class)
enum class EAvailabilityStatusServices(val value: String) {
  _000("EXCL_SERVICES_AVAILABILITIES_000"),
  _001("EXCL_SERVICES_AVAILABILITIES_001"),
  _002("EXCL_SERVICES_AVAILABILITIES_002"),
  _003("EXCL_SERVICES_AVAILABILITIES_003"),
  _004("EXCL_SERVICES_AVAILABILITIES_004"),
  _005("EXCL_SERVICES_AVAILABILITIES_005"),
  _006("EXCL_SERVICES_AVAILABILITIES_006"),
  _008("EXCL_SERVICES_AVAILABILITIES_008"),
  _009("EXCL_SERVICES_AVAILABILITIES_009"),
  _010("EXCL_SERVICES_AVAILABILITIES_010"),
  /**
   * _007 is declared after _010, so its ordinal is 10 and its place in entries follows declaration
   * order, not numeric order. Anything sorting by ordinal puts it between _010 and _011.
   */
  _007("EXCL_SERVICES_AVAILABILITIES_007"),
  _011("EXCL_SERVICES_AVAILABILITIES_011"),
  _012("EXCL_SERVICES_AVAILABILITIES_012"),
  _013("EXCL_SERVICES_AVAILABILITIES_013"),
  _014("EXCL_SERVICES_AVAILABILITIES_014"),
  _015("EXCL_SERVICES_AVAILABILITIES_015"),
  _016("EXCL_SERVICES_AVAILABILITIES_016"),
  _017("EXCL_SERVICES_AVAILABILITIES_017"),
  _018("EXCL_SERVICES_AVAILABILITIES_018"),
  _019("EXCL_SERVICES_AVAILABILITIES_019"),
  _020("EXCL_SERVICES_AVAILABILITIES_020"),
  NotAvailable("EXCL_SERVICES_AVAILABILITIES_NOT_AVAILABLE"),
  Available("EXCL_SERVICES_AVAILABILITIES_AVAILABLE"),
  NotImplementInThisVersion("EXCL_SERVICES_AVAILABILITIES_NOT_IMPLEMENT_IN_THIS_VERSION"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
