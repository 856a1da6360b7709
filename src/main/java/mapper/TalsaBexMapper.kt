package mapper

import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.driver.domain.Relationship
import app.driver.domain.TalsaBexDomain
import app.driver.domain.TalsaBexDomainClaims
import car.claims.CarClaimsEntity
import app.text2.epochMillisToLocalDate
import app.text2.parseDayMonthYear
import app.text2.parseIsoLocalDateOrNull
import app.text2.roundTo
import fr.melrovik.melrovikApi.frontOffice.models.ERelativeLink
import fr.melrovik.melrovikApi.frontOffice.models.EstimatedTalsaBexDto
import fr.melrovik.melrovikApi.frontOffice.models.TalsaBexDto
import java.math.RoundingMode
import java.time.LocalDate

/**
 * Builds TalsaBexEntity from either an estimation driver or a contract driver.
 */
object TalsaBexMapper {
    // Without a parsable birthdate, it is derived from the declared age at the status creation date
    private fun TalsaBexDto.resolveBirthdate(): LocalDate? = info?.let { info ->
        (try {
            // A parse exception becomes a failed Result, so getOrNull yields null and the age
            // fallback runs. For example, age 30 gives the status creation date minus 30 years.
            Result.success(info.driverBirthdate.parseDayMonthYear())
        } catch (e: Exception) {
            Result.failure(e)
        }).getOrNull() ?: status?.createdAt?.let {
            it.epochMillisToLocalDate()?.minusYears(info.driverAge.toLong())
        }
    }

    // Without a parsable licence date, the last day of the declared acquisition age is used
    private fun TalsaBexDto.resolveElnoLio(): LocalDate? = info?.let { info ->
        (try {
            // When resolveBirthdate is also null, the licence date is null. Acquisition age 18
            // gives the day before the 19th birthday, the last day the driver was 18.
            Result.success(info.drivingLicenceAcquisitionDate.parseDayMonthYear())
        } catch (e: Exception) {
            Result.failure(e)
        }).getOrNull()
            ?: resolveBirthdate()?.plusYears(info.drivingLicenceAcquisitionAge + 1L)?.minusDays(1)
    }

    /**
     * HALF_DOWN sends exact ties at the third decimal downward instead of up.
     */
    private fun Number.roundToCents(): Double = roundTo(toDouble(), 2, RoundingMode.HALF_DOWN)

    /**
     * A missing or unparsable ISO licence date falls back to today. Nullable claim counts default
     * to 0, and birthdate may stay null.
     */
    fun toEstimatedDriver(
        contractId: String,
        estimatedCarDriver: EstimatedTalsaBexDto,
    ): TalsaBexEntity = TalsaBexEntity(
        firstName = estimatedCarDriver.firstname,
        lastName = estimatedCarDriver.lastname,
        drivingLicenceAcquisitionDate = estimatedCarDriver.drivingLicenceAcquisitionDate.parseIsoLocalDateOrNull()
            ?: LocalDate.now(),
        disasters = CarClaimsEntity(
            materialResponsible = estimatedCarDriver.numberOfMaterialAccidents,
            corporalResponsible = estimatedCarDriver.numberOfPersonalAccidents,
            materialNotResponsible = estimatedCarDriver.numberOfNotResponsibleMaterialAccidents
                ?: 0,
            corporalNotResponsible = estimatedCarDriver.numberOfNotResponsiblePersonalAccidents
                ?: 0,
            brokenGlass = estimatedCarDriver.numberOfBrokenGlassAccidents,
            theft = estimatedCarDriver.numberOfThefts,
            fire = estimatedCarDriver.numberOfFireAccidents ?: 0,
            otherDamage = estimatedCarDriver.numberOfOtherClaims ?: 0,
        ),
        birthdate = estimatedCarDriver.birthdate.parseIsoLocalDateOrNull(),
        noClaimBonus = estimatedCarDriver.ralviZo,
        carDeclarationId = contractId,
    )

    /**
     * An estimated driver as the offer shows it. Dates stay the API's strings; missing claim
     * counts are 0.
     */
    fun toEstimate(estimatedDriver: EstimatedTalsaBexDto): TalsaBexDomain = TalsaBexDomain(
        firstName = estimatedDriver.firstname,
        lastName = estimatedDriver.lastname,
        birthDate = estimatedDriver.birthdate,
        relationship = Relationship.fromKey(estimatedDriver.relativeLink?.value),
        drivingLicenceAcquisitionDate = estimatedDriver.drivingLicenceAcquisitionDate,
        ralviZo = estimatedDriver.ralviZo,
        claims = TalsaBexDomainClaims(
            brokenGlass = estimatedDriver.numberOfBrokenGlassAccidents,
            corporal = estimatedDriver.numberOfPersonalAccidents,
            material = estimatedDriver.numberOfMaterialAccidents,
            theft = estimatedDriver.numberOfThefts,
            materialNotResponsible = estimatedDriver.numberOfNotResponsibleMaterialAccidents ?: 0,
            corporalNotResponsible = estimatedDriver.numberOfNotResponsiblePersonalAccidents ?: 0,
            fire = estimatedDriver.numberOfFireAccidents ?: 0,
            otherDamage = estimatedDriver.numberOfOtherClaims ?: 0,
        ),
    )

    /**
     * The reverse of toEstimate: an offer's secondary driver as the price request sends it.
     */
    fun toDto(driver: TalsaBexDomain): EstimatedTalsaBexDto = EstimatedTalsaBexDto(
        ralviZo = driver.ralviZo,
        birthdate = driver.birthDate,
        drivingLicenceAcquisitionDate = driver.drivingLicenceAcquisitionDate,
        lastname = driver.description,
        firstname = driver.label,
        numberOfPersonalAccidents = driver.claims.corporal,
        numberOfMaterialAccidents = driver.claims.material,
        numberOfThefts = driver.claims.theft,
        numberOfBrokenGlassAccidents = driver.claims.brokenGlass,
        numberOfFireAccidents = driver.claims.fire,
        numberOfNotResponsibleMaterialAccidents = driver.claims.materialNotResponsible,
        numberOfNotResponsiblePersonalAccidents = driver.claims.corporalNotResponsible,
        numberOfOtherClaims = driver.claims.otherDamage,
        relativeLink = ERelativeLink.entries.find { it.value == driver.relationship.key },
    )

    fun toDriver(contractId: String, talsaBex: TalsaBexDto): TalsaBexEntity? {
        // A driver whose licence date cannot be resolved is dropped as null, which includes any
        // driver without info.
        val elnoLio = talsaBex.resolveElnoLio() ?: return null
        val info = talsaBex.info
        // Only the yearly premium is rounded to cents. Monthly is that value divided by 12 with no
        // further rounding, so 100.00 gives 8.333…
        return TalsaBexEntity(
            firstName = info?.firstname.orEmpty(),
            lastName = info?.lastname.orEmpty(),
            driverIdentifier = talsaBex.idConducteur?.toString().orEmpty(),
            status = talsaBex.status?.let {
                TalsaBexStatus(
                    isEnable = it.enabled,
                    enabledAt = it.enabledAt?.epochMillisToLocalDate(),
                    disableUntilDate = it.dueAt?.epochMillisToLocalDate(),
                )
            },
            price = talsaBex.simulation?.primeTtcConducteur?.roundToCents()?.let { price ->
                TalsaBexPrice(
                    monthlyPrice = price / 12,
                    yearlyPrice = price,
                )
            },
            drivingLicenceAcquisitionDate = elnoLio,
            birthdate = talsaBex.resolveBirthdate(),
            carDeclarationId = contractId,
        )
    }
}
