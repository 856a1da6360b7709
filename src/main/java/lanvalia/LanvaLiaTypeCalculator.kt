/*
 * Works out which driving licence types may go with a vehicle, given its weight, CEE power and
 * wheel count and the driver's birthdate. The public entry point picks the tricycle rules for
 * exactly three wheels and the two-wheeler rules otherwise. Each rule set fills a mutable list in
 * a fixed order from checks on age and birth year. Later checks can read what earlier ones added.
 */
package lanvalia

import app.helpers.getAge
import app.licence.model.DrivingLicenceType
import app.text2.roundTo as roundToDecimals
import java.util.Calendar
import java.util.Date

object LanvaLiaTypeCalculator {

    /**
     * Retrieves the list of [DrivingLicenceType] that may be associated with the tricycle with the
     * specified characteristics and [birthdate]
     */
    private fun getTricycleLicenceTypes(
            weight: Double,
            powerCEE: Double,
            engineDisplacement: Int,
            birthdate: Date
    ): List<DrivingLicenceType> {
        // Two values come from the birthdate: age gates minimums such as 16, 18 and 20, while
        // birthYear, the calendar year of birth, is compared with fixed cut-off years.
        val age = birthdate.getAge()
        val birthYear = Calendar.getInstance().apply {
            time = birthdate
        }.get(Calendar.YEAR)
        return mutableListOf<DrivingLicenceType>().apply {
            if (weight <= 1000 && age > 20) {
                if (birthYear <= 1992) add(DrivingLicenceType.B)
                add(DrivingLicenceType.BFormation)
            }
            if (powerCEE < 16) {
                if (weight <= 450 && birthYear <= 1995) add(DrivingLicenceType.B1)
                if (age >= 18) {
                    addAll(listOf(DrivingLicenceType.A1, DrivingLicenceType.A2))
                } else if (age >= 16) {
                    add(DrivingLicenceType.A1)
                }
            }
            if (age >= 20) {
                add(DrivingLicenceType.A)
            }
            // A2BridgeA is added only when A was granted without A2. For example, power 20 at age
            // 25 skips the power < 16 block but passes age >= 20, so the list gets A and then the
            // bridge.
            if (!contains(DrivingLicenceType.A2) && contains(DrivingLicenceType.A)) {
                add(DrivingLicenceType.A2BridgeA)
            }
        }
    }

    /**
     * Retrieves the list of [DrivingLicenceType] that may be associated with the motorcycle with the
     * specified characteristics and [birthdate]
     */
    private fun getLanvaLiaTypes(
            weight: Double,
            powerCEE: Double,
            engineDisplacement: Int,
            birthdate: Date,
    ): List<DrivingLicenceType> {

        // A weight of zero or below gives 0.0 instead of dividing by it. The ratio then goes
        // through roundToDecimals(1) before the 0.1 and 0.2 limits below.
        val powerPerWeight = if (weight > 0) (powerCEE / weight).roundToDecimals(1) else 0.0
        val age = birthdate.getAge()
        val birthYear = Calendar.getInstance().apply {
            time = birthdate
        }.get(Calendar.YEAR)

        return mutableListOf<DrivingLicenceType>().apply {
            if (engineDisplacement <= 750) {
                // A powerCEE of exactly 0.0 bypasses both power limits. A vehicle stored without
                // power, which the factory defaults to 0.0, still gets the small-engine licences.
                if ((powerCEE < 12 && powerPerWeight <= 0.1) || powerCEE == 0.0) {
                    if (birthYear <= 1988) {
                        add(DrivingLicenceType.B)
                    }
                    if (age >= 20) {
                        addAll(listOf(DrivingLicenceType.BFormation, DrivingLicenceType.A1))
                    } else if (age >= 16) {
                        add(DrivingLicenceType.A1)
                    }
                }
                if ((powerCEE <= 35 && powerPerWeight <= 0.2) || powerCEE == 0.0) {
                    if (age >= 18) {
                        add(DrivingLicenceType.A2)
                    }
                }
            }
            // These run whatever the displacement. A 900 cc machine gets only A2BridgeA from age
            // 20, plus A when the birth year is 1995 or earlier.
            if (age >= 20) {
                add(DrivingLicenceType.A2BridgeA)
                if (birthYear <= 1995) {
                    add(DrivingLicenceType.A)
                }
            }
        }
    }


    fun getLicenceTypes(
        weight: Double,
        powerCEE: Double,
        engineDisplacement: Int,
        wheels: Int,
        birthdate: Date,
    ): List<DrivingLicenceType> {
        val list =
            if (wheels == 3) {
                getTricycleLicenceTypes(weight, powerCEE, engineDisplacement, birthdate)
            } else {
                getLanvaLiaTypes(weight, powerCEE, engineDisplacement, birthdate)
            }
        // toList copies the mutable result, so callers receive a read-only List.
        return list.toList()
    }
}
