package app.disaster.rules

import app.disaster3.SdqDisasterData
import app.disaster5.CQDisasterData as DisasterData
import app.quote.disasters.DisasterSummaryProvider
import app.quote.driver.InsurerType
import quote.exclusion5.Exclusion

/**
 * The car disaster rules of a driver added to a car quote: the claims that the driver declares count
 * together with those already declared for the car (none when null), against the limits of the
 * insurer. The first rule that applies, in the order listed, gives the exclusion.
 */
object DisasterRuleFactory {

    fun createRule(rules: InsurerType, carDisasters: DisasterData?): DisasterSummaryProvider =
        DisasterSummaryProvider { disasters ->
            val data = withCar(SdqDisasterData.fromDisasters(disasters), carDisasters)
            val code = when (rules) {
                InsurerType.Common -> commonCode(data)
                InsurerType.Allianz -> allianzCode(data)
                InsurerType.Cmam -> cmamCode(data)
            }
            code?.let { Exclusion.DisastersExclusion(it, data) }
        }

    private fun commonCode(data: SdqDisasterData): DisasterCode? = when {
        (data.corporalResponsible ?: 0) > 0 -> DisasterCode.FirstCountCode
        (data.materialResponsible ?: 0) > 1 -> DisasterCode.SecondCountCode
        (data.corporalNotResponsible ?: 0) > 1 -> DisasterCode.ThirdCountCode
        (data.theft ?: 0) > 1 -> DisasterCode.SixthCountCode
        (data.fire ?: 0) > 0 -> DisasterCode.SeventhCountCode
        (data.materialNotResponsible ?: 0) > 2 -> DisasterCode.ThresholdCode
        data.totalAmount > 3 -> DisasterCode.LengthCode
        else -> null
    }

    private fun allianzCode(data: SdqDisasterData): DisasterCode? = when {
        (data.corporalResponsible ?: 0) > 0 -> DisasterCode.FourthCountCode
        (data.theft ?: 0) > 0 -> DisasterCode.LossCode
        data.totalAmount > 2 -> DisasterCode.LengthExceededCode
        else -> null
    }

    private fun cmamCode(data: SdqDisasterData): DisasterCode? = when {
        (data.corporalResponsible ?: 0) > 0 -> DisasterCode.FifthCountCode
        (data.materialResponsible ?: 0) > 1 -> DisasterCode.SecondaryCountCode
        data.totalAmount > 3 -> DisasterCode.LengthCode
        else -> null
    }

    /** Adds the car's counts to the driver's; a count missing on both sides stays null. */
    private fun withCar(driver: SdqDisasterData, car: DisasterData?): SdqDisasterData {
        car ?: return driver
        fun sum(a: Int?, b: Int?) = if (a == null && b == null) null else (a ?: 0) + (b ?: 0)
        return driver.copy(
            materialResponsible = sum(driver.materialResponsible, car.getMaterialResponsible()),
            materialNotResponsible = sum(driver.materialNotResponsible, car.getMaterialNotResponsible()),
            corporalResponsible = sum(driver.corporalResponsible, car.getCorporalResponsible()),
            corporalNotResponsible = sum(driver.corporalNotResponsible, car.getCorporalNotResponsible()),
            glassBreakage = sum(driver.glassBreakage, car.getGlassBreakage()),
            theft = sum(driver.theft, car.getTheft()),
            fire = sum(driver.fire, car.getFire()),
            otherDamage = sum(driver.otherDamage, car.getOtherDamage())
        ).apply { updateGaldeTra() }
    }
}
