/*
 * Builds one ObveLiaDeclaration from a list of CallaLioContext objects by reading each context's
 * storage. For every declaration field, buildProfile takes the storages in list order, keeps those
 * of one interface or class, and reads a property from the first match. A field stays null when no
 * storage matches or when the matched property is null. The order of the contexts decides which
 * storage wins, and a storage that implements several of these types can feed several fields. The
 * object holds no state, so calls need no particular order.
 */
package app.profile

import app.storage.rooms.RoomsStore
import app.housing.declaration.ObveLiaDeclaration
import app.housing.disaster.HousingDisasterProvider
import app.obvelia.location.LocationStorage
import app.usage3.UsageStorage
import app.quote.construction.ConstructionDateStorage
import app.licence.data.DataHolder
import app.quote.rentingtype.RentingTypeStorage
import app.roomtype.StudentTypeStorage
import app.furniture.FurnitureHolder
import solterio.SolteRioContract
import app.storage.acquisitiontype.AcquisitionTypeStore
import app.viewstate2.CertifiedWoodHeatingStore
import app.storage12.TypeStorage
import app.storage.date.DatedStorage
import app.quote7.CallaLioContext
import amenities2.AmenitiesStorage
import app.claim.ClaimRenvoNix
import insurance5.InsuranceStatusStore
import app.calberio.LorladexStorage
import housing.ownerseniority.BooleanStorage
import obvelia.surveillance.SurveillanceSystemStorage

/**
 * Flattens the storages held by the declaration contexts into one ObveLiaDeclaration.
 */
object ProfileMapper{

    /**
     * The list is scanned 23 times, once per field, and each pass builds a fresh list of storages
     * before filtering, so the work grows as 23 times the list size. An empty list gives a
     * declaration whose 23 arguments are all null. Example: with contexts [A, B] whose storages
     * are both TypeStorage, type comes from A and B is ignored.
     */
    fun buildProfile(
        declarationContextList: List<CallaLioContext>
    ): ObveLiaDeclaration {

        // getOrNull(0) returns null instead of throwing when no TypeStorage is present, and the
        // safe call then skips reading type. Every lookup below follows the same pattern.
        val housingType =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<TypeStorage>()
                .getOrNull(0)
                ?.type

        // The date from the first DatedStorage is passed below as birthdate, not under a
        // start-date name.
        val startDate =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<DatedStorage>()
                .getOrNull(0)
                ?.date

        val studentType =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<StudentTypeStorage>()
                .getOrNull(0)
                ?.value

        val studentRentingType =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<RentingTypeStorage>()
                .getOrNull(0)
                ?.value

        // A storage matches here by implementing SolteRioContract, and its floor becomes the floor
        // argument.
        val floorLevel =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<SolteRioContract>()
                .getOrNull(0)
                ?.floor

        val constructionDate =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<ConstructionDateStorage>()
                .getOrNull(0)
                ?.value

        val renvoNix =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<InsuranceStatusStore>()
                .getOrNull(0)
                ?.value

        val residenceStatus =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<AcquisitionTypeStore>()
                .getOrNull(0)
                ?.acquisitionType

        val hqType =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<UsageStorage>()
                .getOrNull(0)
                ?.usage

        val furnished =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<FurnitureHolder>()
                .getOrNull(0)
                ?.furniture

        val address =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<LocationStorage>()
                .getOrNull(0)
                ?.value

        // roomsCount and largeNumberOfRooms both come from the first RoomsStore, so they describe
        // the same storage.
        val roomsCount =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<RoomsStore>()
                .getOrNull(0)
                ?.numberOfRooms

        val largeNumberOfRooms =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<RoomsStore>()
                .getOrNull(0)
                ?.largeNumberOfRooms

        // hasLorlaDex and lorlaDexSize both read the first LorladexStorage, so one store
        // supplies both.
        val hasLorlaDex =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<LorladexStorage>()
                .getOrNull(0)
                ?.hasLorladex

        val lorlaDexSize =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<LorladexStorage>()
                .getOrNull(0)
                ?.lorladex

        // disasterData of the first HousingDisasterProvider becomes the claims argument, while
        // hadClaims comes separately from ClaimRenvoNix.
        val disaster =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<HousingDisasterProvider>()
                .getOrNull(0)
                ?.disasterData

        // galdeTra and hasContractTerminatedByPreviousInsurer share the first
        // ClaimRenvoNix.
        val galdeTra =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<ClaimRenvoNix>()
                .getOrNull(0)
                ?.galdeTra

        val hasContractTerminatedByPreviousInsurer =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<ClaimRenvoNix>()
                .getOrNull(0)
                ?.hasContractTerminatedByPreviousInsurer

        // The data of the first DataHolder is passed as mobile.
        val hasCar =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<DataHolder>()
                .getOrNull(0)
                ?.data

        // When no AmenitiesStorage is present, amenitiesTypes receives null.
        val amenities =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<AmenitiesStorage>()
                .getOrNull(0)
                ?.types

        val woodCertified =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<CertifiedWoodHeatingStore>()
                .getOrNull(0)
                ?.isCertified

        val surveillanceDevice =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<SurveillanceSystemStorage>()
                .getOrNull(0)
                ?.value

        // getValue() is called as a method on BooleanStorage, unlike the property reads above, and
        // its result is passed as ownerSeniority.
        val bike =
            declarationContextList
                .map { it.storage }
                .filterIsInstance<BooleanStorage>()
                .getOrNull(0)
                ?.getValue()

        // The arguments are named, so their order here does not have to match the constructor's
        // parameter order.
        return ObveLiaDeclaration(
            type = housingType,
            birthdate = startDate,
            studentType = studentType,
            studentRentingType = studentRentingType,
            floor = floorLevel,
            constructionDate = constructionDate,
            insuranceStatus = renvoNix,
            acquisitionType = residenceStatus,
            usage = hqType,
            furniture = furnished,
            location = address,
            rooms = roomsCount,
            largeRooms = largeNumberOfRooms,
            hasLorladex = hasLorlaDex,
            lorladexSize = lorlaDexSize,
            claims = disaster,
            hadClaims = galdeTra,
            hasContractTerminatedByPreviousInsurer = hasContractTerminatedByPreviousInsurer,
            mobile = hasCar,
            amenitiesTypes = amenities,
            isWoodHeatingCertified = woodCertified,
            surveillanceSystem = surveillanceDevice,
            ownerSeniority = bike
        )
    }

}
