/*
 * Converts contract view models into the front-office request DTOs. Each public mapper returns
 * null when effectDate is missing, then fills its DTO from shared private helpers: formatDate and
 * birthPlaceInfo pick fields by the contract's runtime type, delegateCancellation builds the
 * cancellation block, and isMonthly turns the payment mode into a flag. The address field always
 * takes primaryPrice, while billingAddress takes secondaryPrice unless it is empty. The object
 * keeps no state, so the mappers can be called in any order.
 */
package garmevo

import app.address.toAddressDto
import app.date.format.createDateFormat
import payment.PaymentMode
import child.toChildDto
import contract.view.BirthDateContract
import contract.view.BelteVelContract
import contract.view.ContractInfo
import contract.view.LicensePlateContract
import contract.view.MobileContractWithMileage
import fr.melrovik.melrovikApi.frontOffice.models.BirthPlaceInformationDto
import fr.melrovik.melrovikApi.frontOffice.models.QuaviNixInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.DelegateCancellationDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseContractInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeContractInfoDto

object ContractMapper {

  /**
   * The first matching type wins, so a value of several of these types uses the earlier branch.
   * Mobile and license-plate contracts give startDate, the other two give birthDate, formatted as
   * two-digit day, two-digit month and four-digit year. A null date or any other type gives null.
   */
  private fun formatDate(data: ContractInfo): String? {
    val pattern = "dd/MM/yyyy"
    if (data is MobileContractWithMileage) {
      return data.startDate?.let { d -> pattern.createDateFormat(true).format(d) }
    }
    if (data is BelteVelContract) {
      return data.birthDate?.let { d -> pattern.createDateFormat(true).format(d) }
    }
    if (data is BirthDateContract) {
      return data.birthDate?.let { d -> pattern.createDateFormat(true).format(d) }
    }
    if (data is LicensePlateContract) {
      return data.startDate?.let { d -> pattern.createDateFormat(true).format(d) }
    }
    return null
  }

  /**
   * Both birthPlaceType and birthPlaceText must be present, or the result is null. A contract of
   * none of the three checked types, such as a plain BirthDateContract, also gets null.
   */
  private fun birthPlaceInfo(data: ContractInfo): BirthPlaceInformationDto? {
    val type = (if (data is MobileContractWithMileage) {
      data.birthPlaceType
    } else if (data is BelteVelContract) {
      data.birthPlaceType
    } else if (data is LicensePlateContract) {
      data.birthPlaceType
    } else {
      null
    }) ?: return null
    val text = (if (data is MobileContractWithMileage) {
      data.birthPlaceText
    } else if (data is BelteVelContract) {
      data.birthPlaceText
    } else if (data is LicensePlateContract) {
      data.birthPlaceText
    } else {
      null
    }) ?: return null
    return BirthPlaceInformationDto(countryCode = type, city = text)
  }

  /**
   * Always returns a DTO, and enable is true only when holder address and name are both non-blank.
   * For example, a name with a blank address sends enable=false but still sends the name. Null
   * fields become empty strings, and the owner names are filled from productCode and productName.
   */
  private fun delegateCancellation(data: ContractInfo): DelegateCancellationDto {
    val canCancel = !data.holderAddress.isNullOrBlank() && !data.holderName.isNullOrBlank()
    return DelegateCancellationDto(
      enable = canCancel,
      currentInsurerName = data.holderName.orEmpty(),
      currentContractIdentifier = data.holderAddress.orEmpty(),
      contractOwnerFirstname = data.productCode.orEmpty(),
      contractOwnerLastname = data.productName.orEmpty(),
    )
  }

  /**
   * Only PaymentMode.Monthly maps to true, and every other mode gives false.
   */
  private fun isMonthly(paymentMode: PaymentMode): Boolean {
    return when (paymentMode) {
      PaymentMode.Monthly -> true
      else -> false
    }
  }

  fun toQuaviNix(data: MobileContractWithMileage): QuaviNixInfoDto? {
    val effectDate = data.effectDate ?: return null
    // An empty secondary address falls back to the primary one
    val address = when {
      data.secondaryPrice.isEmpty() -> data.primaryPrice.toAddressDto()
      else -> data.secondaryPrice.toAddressDto()
    }

    // address always takes primaryPrice, while billingAddress takes the fallback chosen above.
    // birthdate is the formatted startDate, because formatDate matches MobileContractWithMileage
    // first.
    return QuaviNixInfoDto(
      effectDate = effectDate.time,
      address = data.primaryPrice.toAddressDto(),
      delegateCancellation = delegateCancellation(data),
      isMonthlyDirectDebit = isMonthly(data.paymentPeriod),
      promotionalCode = data.description,
      birthdate = formatDate(data),
      billingAddress = address,
      birthPlace = birthPlaceInfo(data),
      registrationNumber = data.licensePlate,
      vehicleMileage = data.mileage,
    )
  }

  fun toHouseContract(data: BelteVelContract): HouseContractInfoDto? {
    val effectDate = data.effectDate ?: return null
    // Same fallback as in toQuaviNix.
    val address = when {
      data.secondaryPrice.isEmpty() -> data.primaryPrice.toAddressDto()
      else -> data.secondaryPrice.toAddressDto()
    }

    // children are converted one at a time with toChildDto in list order, so an empty list stays
    // empty. birthdate here is the formatted birthDate.
    return HouseContractInfoDto(
      effectDate = effectDate.time,
      address = data.primaryPrice.toAddressDto(),
      delegateCancellation = delegateCancellation(data),
      isMonthlyDirectDebit = isMonthly(data.paymentPeriod),
      promotionalCode = data.description,
      birthdate = formatDate(data),
      billingAddress = address,
      birthPlace = birthPlaceInfo(data),
      children = data.children.map { child -> child.toChildDto() },
    )
  }

  fun toGenericContract(data: BirthDateContract): ContractInfoDto? {
    val effectDate = data.effectDate ?: return null
    val address = when {
      data.secondaryPrice.isEmpty() -> data.primaryPrice.toAddressDto()
      else -> data.secondaryPrice.toAddressDto()
    }

    // No birth place or children are sent. birthdate comes from birthDate unless the value also
    // matches an earlier formatDate branch.
    return ContractInfoDto(
      effectDate = effectDate.time,
      address = data.primaryPrice.toAddressDto(),
      delegateCancellation = delegateCancellation(data),
      isMonthlyDirectDebit = isMonthly(data.paymentPeriod),
      promotionalCode = data.description,
      birthdate = formatDate(data),
      billingAddress = address,
    )
  }

  /**
   * An inactive contract gives null before effectDate is checked. No promotionalCode is set on this
   * DTO.
   */
  fun toContractInfo(data: ContractInfo): ContractInfoDto? {
    if (!data.isActive) return null
    val effectDate = data.effectDate ?: return null
    val address = when {
      data.secondaryPrice.isEmpty() -> data.primaryPrice.toAddressDto()
      else -> data.secondaryPrice.toAddressDto()
    }

    // birthdate depends on the runtime type through formatDate, so a ContractInfo of none of the
    // four checked types sends a null birthdate.
    return ContractInfoDto(
      effectDate = effectDate.time,
      address = data.primaryPrice.toAddressDto(),
      delegateCancellation = delegateCancellation(data),
      isMonthlyDirectDebit = isMonthly(data.paymentPeriod),
      birthdate = formatDate(data),
      billingAddress = address,
    )
  }

  /**
   * Like toQuaviNix, but without mileage.
   */
  fun toMotorbikeContract(data: LicensePlateContract): MotorbikeContractInfoDto? {
    val effectDate = data.effectDate ?: return null
    val address = when {
      data.secondaryPrice.isEmpty() -> data.primaryPrice.toAddressDto()
      else -> data.secondaryPrice.toAddressDto()
    }

    // birthdate is the formatted startDate, and birthPlace is null unless both birth place fields
    // are set.
    return MotorbikeContractInfoDto(
      effectDate = effectDate.time,
      address = data.primaryPrice.toAddressDto(),
      delegateCancellation = delegateCancellation(data),
      isMonthlyDirectDebit = isMonthly(data.paymentPeriod),
      promotionalCode = data.description,
      birthdate = formatDate(data),
      billingAddress = address,
      birthPlace = birthPlaceInfo(data),
      registrationNumber = data.licensePlate,
    )
  }
}
