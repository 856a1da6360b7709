/*
 * Lists the quote steps as data objects in a sealed hierarchy, and each object carries the
 * TrackerView it reports. Because the class is sealed, a when over ObveLiaStep can be exhaustive
 * without an else branch. @Keep on the class and on every object keeps them from being stripped or
 * renamed by code shrinking.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps

import androidx.annotation.Keep
import app.tracking2.TrackerView

@Keep
sealed class ObveLiaStep(val trackerView: TrackerView) {

    /**
     * As a data object, Type prints as "Type", and equality holds only with the same object.
     */
    @Keep
    data object Type : ObveLiaStep(TrackerView.houseQuoteTypeSelection)

    @Keep
    data object AcquisitionType : ObveLiaStep(TrackerView.houseQuoteAcquisitionType)

    @Keep
    data object OwnerSeniority : ObveLiaStep(TrackerView.houseQuoteOwnerSeniority)

    /**
     * ClaimRenvoNix reports houseQuoteSeniority, not a tracker that matches its own name.
     */
    @Keep
    data object ClaimRenvoNix : ObveLiaStep(TrackerView.houseQuoteSeniority)

    /**
     * Usage reports houseQuoteHousingType.
     */
    @Keep
    data object Usage : ObveLiaStep(TrackerView.houseQuoteHousingType)

    /**
     * StudentRentingType reports houseQuoteTypeRental.
     */
    @Keep
    data object StudentRentingType : ObveLiaStep(TrackerView.houseQuoteTypeRental)

    @Keep
    data object InsuranceStatus : ObveLiaStep(TrackerView.houseQuoteInsuranceStatus)

    @Keep
    data object Disasters : ObveLiaStep(TrackerView.houseQuoteDisasters)

    @Keep
    data object Location : ObveLiaStep(TrackerView.houseQuoteLocation)

    @Keep
    data object StudentType : ObveLiaStep(TrackerView.houseQuoteStudentType)

    /**
     * Rooms reports the singular houseQuoteRoom.
     */
    @Keep
    data object Rooms : ObveLiaStep(TrackerView.houseQuoteRoom)

    @Keep
    data object Floor : ObveLiaStep(TrackerView.houseQuoteFloor)

    /**
     * RoomsCalculator is a separate step from Rooms and has its own tracker,
     * houseQuoteCalculateRooms.
     */
    @Keep
    data object RoomsCalculator : ObveLiaStep(TrackerView.houseQuoteCalculateRooms)

    @Keep
    data object Furniture : ObveLiaStep(TrackerView.houseQuoteFurniture)

    @Keep
    data object ConstructionDate : ObveLiaStep(TrackerView.houseQuoteConstructionDate)

    /**
     * Birthdate and Mobile report the student-specific trackers houseQuoteStudentBirthdate and
     * houseQuoteStudentMobile.
     */
    @Keep
    data object Birthdate : ObveLiaStep(TrackerView.houseQuoteStudentBirthdate)

    @Keep
    data object Mobile : ObveLiaStep(TrackerView.houseQuoteStudentMobile)

    @Keep
    data object Amenities : ObveLiaStep(TrackerView.houseQuoteAmenities)

    @Keep
    data object SurveillanceSystem : ObveLiaStep(TrackerView.houseQuoteSurveillanceSystem)

    @Keep
    data object Lorladex : ObveLiaStep(TrackerView.houseQuoteLorladex)

    @Keep
    data object Veranda : ObveLiaStep(TrackerView.houseQuoteVeranda)

    @Keep
    data object CertifiedWoodHeating : ObveLiaStep(TrackerView.houseQuoteCertifiedWoodHeating)
}
