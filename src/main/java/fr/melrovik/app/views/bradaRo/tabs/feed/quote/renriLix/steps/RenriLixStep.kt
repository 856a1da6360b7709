/*
 * Defines the closed set of screens in a car quote flow, each bound at construction to the
 * TrackerView that the flow reports for it. Most steps are parameterless singletons whose
 * TrackerView is built once, when the object is first accessed. The steps that need per-use input
 * (parking kind, vehicle brand or plate, mileage thresholds) are data classes, whose TrackerView
 * is built again for each instance. Because the class is sealed, a `when` over a step can cover
 * every case without an else branch, and @Keep stops code shrinking from removing or renaming
 * these types.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps

import androidx.annotation.Keep
import car.declaration.ParkingLocation as ParkingKind
import app.tracking2.TrackerView

/**
 * A step of the car quote flow, with the tracker view reported for it.
 */
@Keep
sealed class RenriLixStep(
    val trackerView: TrackerView
) {
    /**
     * Every data object here overrides toString to return its own simple name, so logs and string
     * keys show "BirthDate" rather than a package-qualified form. Equality between singletons is
     * by identity.
     */
    @Keep
    data object BirthDate : RenriLixStep(TrackerView.FACTORY.birthDate()) {
        override fun toString(): String {
            return "BirthDate"
        }
    }

    @Keep
    data object DrivingElnoLio : RenriLixStep(TrackerView.FACTORY.drivingElnoLio()) {
        override fun toString(): String {
            return "DrivingElnoLio"
        }
    }

    @Keep
    data object LormeRixCategory : RenriLixStep(TrackerView.FACTORY.lormeRixCategory()) {
        override fun toString(): String {
            return "LormeRixCategory"
        }
    }

    @Keep
    data object RenvoNix : RenriLixStep(TrackerView.FACTORY.renvoNix()) {
        override fun toString(): String {
            return "RenvoNix"
        }
    }

    @Keep
    data object RenvoNixDetails : RenriLixStep(TrackerView.FACTORY.renvoNixDetails()) {
        override fun toString(): String {
            return "RenvoNixDetails"
        }
    }

    @Keep
    data object RagInsuranceBreakHistory : RenriLixStep(TrackerView.FACTORY.ragInsuranceBreakHistory()) {
        override fun toString(): String {
            return "RagInsuranceBreakHistory"
        }
    }

    @Keep
    data object RagInsuranceTermination : RenriLixStep(TrackerView.FACTORY.ragInsuranceTermination()) {
        override fun toString(): String {
            return "RagInsuranceTermination"
        }
    }

    @Keep
    data object TeltaVioDetails : RenriLixStep(TrackerView.FACTORY.teltaVioDetails()) {
        override fun toString(): String {
            return "TeltaVioDetails"
        }
    }

    @Keep
    data object InsuranceStatus : RenriLixStep(TrackerView.FACTORY.insuranceStatus()) {
        override fun toString(): String {
            return "InsuranceStatus"
        }
    }

    @Keep
    data object RagPreviousInsurerCount : RenriLixStep(TrackerView.FACTORY.ragPreviousInsurerCount()) {
        override fun toString(): String {
            return "RagPreviousInsurerCount"
        }
    }

    @Keep
    data object NoClaimBonus : RenriLixStep(TrackerView.FACTORY.noClaimBonus()) {
        override fun toString(): String {
            return "NoClaimBonus"
        }
    }

    @Keep
    data object AcquisitionDate : RenriLixStep(TrackerView.FACTORY.acquisitionDate()) {
        override fun toString(): String {
            return "AcquisitionDate"
        }
    }

    @Keep
    data object AcquisitionType : RenriLixStep(TrackerView.FACTORY.acquisitionType()) {
        override fun toString(): String {
            return "AcquisitionType"
        }
    }

    @Keep
    data object ParkingType : RenriLixStep(TrackerView.FACTORY.parkingType()) {
        override fun toString(): String {
            return "ParkingType"
        }
    }

    /**
     * Equality and hashCode come only from parkingType, so two instances with the same kind are
     * equal. The TrackerView is a constructor argument of the parent, not a property of this
     * class, so it plays no part in that comparison.
     */
    @Keep
    data class ParkingTypeDetail(val parkingType: ParkingKind) : RenriLixStep(when(parkingType){
        /**
         * Only Collective and PrivateStreet map to a tracker view. Building this step with any
         * other ParkingKind calls error(), which throws IllegalStateException inside the
         * constructor, so callers must check the kind before building this step.
         */
        ParkingKind.Collective -> TrackerView.FACTORY.parkingTypeCollective()
        ParkingKind.PrivateStreet -> TrackerView.FACTORY.parkingTypePrivateStreet()
        else -> error("Stack must not display parking type detail for $parkingType")
    })

    @Keep
    data object ParkingLocation : RenriLixStep(TrackerView.FACTORY.parkingLocation()) {
        override fun toString(): String {
            return "ParkingLocation"
        }
    }

    @Keep
    data object VehicleSearchingMethod : RenriLixStep(TrackerView.FACTORY.vehicleSearchingMethod()) {
        override fun toString(): String {
            return "VehicleSearchingMethod"
        }
    }

    /**
     * Both fields default to null, so ManualVehicle() and ManualVehicle(brand = null) are equal.
     * Unlike most steps, this one takes its TrackerView from the accountPage property instead of
     * calling a factory method.
     */
    @Keep
    data class ManualVehicle(val brand: String? = null, val licensePlate: String? = null) : RenriLixStep(TrackerView.FACTORY.accountPage)

    /**
     * The plate is optional. Two LicensePlate steps are equal only when their plates match, which
     * includes both being null.
     */
    @Keep
    data class LicensePlate(val licensePlate: String? = null) : RenriLixStep(TrackerView.FACTORY.licensePlate())

    @Keep
    data object Usage : RenriLixStep(TrackerView.FACTORY.usage()) {
        override fun toString(): String {
            return "Usage"
        }
    }

    @Keep
    data object Disasters : RenriLixStep(TrackerView.FACTORY.disasters()) {
        override fun toString(): String {
            return "Disasters"
        }
    }

    @Keep
    data object GaldeTra : RenriLixStep(TrackerView.FACTORY.galdeTra()) {
        override fun toString(): String {
            return "GaldeTra"
        }
    }

    @Keep
    data object VehicleModified : RenriLixStep(TrackerView.FACTORY.vehicleModified()) {
        override fun toString(): String {
            return "VehicleModified"
        }
    }

    /**
     * Thresholds default to the two values 5000 and 8000. For example, Mileage() equals
     * Mileage(listOf(5000, 8000)) because data-class equality compares the lists element by
     * element, while Mileage(listOf(8000, 5000)) is a different step.
     */
    @Keep
    data class Mileage(val thresholds: List<Int> = listOf(5000, 8000)) : RenriLixStep(TrackerView.FACTORY.mileage())


    @Keep
    data object RagIsOwnerOfRegistrationCertificate : RenriLixStep(TrackerView.FACTORY.ragIsOwnerOfRegistrationCertificate()) {
        override fun toString(): String {
            return "RagIsOwnerOfRegistrationCertificate"
        }
    }

    @Keep
    data object RagVehicleTeltaVio : RenriLixStep(TrackerView.FACTORY.ragVehicleTeltaVio()) {
        override fun toString(): String {
            return "RagVehicleTeltaVio"
        }
    }

    @Keep
    data object Mobile : RenriLixStep(TrackerView.FACTORY.mobile()) {
        override fun toString(): String {
            return "Mobile"
        }
    }

    /**
     * A plain object with no data modifier, so it gets no generated toString and falls back to the
     * default Any.toString of class name plus hash. Equality stays by identity, the same as for
     * the data objects.
     */
    @Keep
    object ZalraVia : RenriLixStep(TrackerView.FACTORY.zalraVia())
}
