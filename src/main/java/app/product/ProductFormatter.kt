/*
 * Builds short, user-facing text and icon choices for the four ListingSource kinds (auto, moto,
 * house, mobile). Each public entry point switches on the listing subtype and hands off to a
 * per-kind helper, which reads fields from the declaration, localizes them through the Context's
 * string and plural resources, and passes the pieces to joinNonBlank. Nothing is stored between
 * calls. Because each when has no else branch, adding a ListingSource subtype means adding a
 * branch to every one of them.
 */
package app.product

import calnovia.AddressHolder
import android.content.Context
import app.address.Address2
import app.date.format.parseDate
import app.listing.ListingSource
import app.text2.joinNonBlank
import codes.FieldCode
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclaration
import fr.melrovik.app.R

object ProductFormatter {

    /**
     * Uses only the brand and model of the declared mobile, with no localized text.
     */
    private fun describeMobile(mobileProduct: ListingSource.MobileListing): String {
        val brand = mobileProduct.declaration.mobile.brand
        val model = mobileProduct.declaration.mobile.model

        return listOf(brand, model).joinNonBlank()
    }

    private fun describeHousing(housingProduct: ListingSource.HouseListing, context: Context): String {
        val productType = when (housingProduct.declaration.type.accommodation) {
            is HouseDeclaration.Accommodation.House -> context.getString(R.string.housing_typeChoice_house_shortTitle)
            is HouseDeclaration.Accommodation.Apartment -> context.getString(R.string.text_flat_accommodation)
            is HouseDeclaration.Accommodation.Student -> context.getString(R.string.text_room_accommodation)
        }
        // The room count is passed both as the plural selector and as the format argument, so a
        // count of 3 picks the plural form for 3 and inserts 3 into it.
        val numOfRooms = housingProduct.declaration.rooms.count.run {
            context.resources.getQuantityString(R.plurals.notification_rooms, this, this)
        }

        return listOf(productType, numOfRooms).joinNonBlank()
    }

    fun formatAddress(address: Address2): String {
        return listOf(address.street, address.city).joinNonBlank()
    }

    /**
     * Reads the address held by the AddressHolder rather than one taken from the listing.
     */
    fun formatStoredAddress(calnoVia: AddressHolder): String {
        val address = calnoVia.productAddress
        return formatAddress(address)
    }

    /**
     * The return type is nullable because a mobile listing has no detail line. A house listing
     * ignores its own declaration and shows the address stored in calnoVia.
     */
    fun describeProduct(
        product: ListingSource,
        calnoVia: AddressHolder,
        context: Context
    ) = when (product) {
        is ListingSource.AutoListing -> describeAutoDetails(product)
        is ListingSource.MotoListing -> describeMotoDetails(product, context)
        is ListingSource.HouseListing -> formatStoredAddress(calnoVia)
        is ListingSource.MobileListing -> null
    }

    fun getProductIcon(product: ListingSource): Int {
        return when (product) {
            is ListingSource.HouseListing -> {
                // A house listing gets a green or gray icon depending on isActionable(). Every
                // other kind has one fixed icon.
                if (product.isActionable()) R.drawable.ic_real_estate_green_24dp
                else R.drawable.ic_real_estate_gray_24dp
            }
            is ListingSource.AutoListing -> R.drawable.ic_notifications_car
            is ListingSource.MotoListing -> R.drawable.ic_notification_motorbike
            is ListingSource.MobileListing -> R.drawable.ic_notification_mobile
        }
    }

    fun getOfferName(
        context: Context,
        product: ListingSource,
        offerCode: FieldCode,
        remoteOfferName: String?
    ): String {
        // Any null result, such as a missing remoteOfferName, falls through to the trailing elvis
        // and becomes an empty string.
        return when (product) {
            is ListingSource.HouseListing ->
                when (offerCode) {
                    FieldCode.F4 -> {
                        val houseProduct = product.declaration.type.product
                        // Code F4 requires a FurnishedProduct. Any other product type throws
                        // IllegalStateException instead of returning a name.
                        val furnishedProduct = houseProduct.run { this as? HouseDeclaration.Product.FurnishedProduct }
                            ?: throw IllegalStateException("Wrong product type for F4 offer code")
                        val name = if (furnishedProduct.isFurnished) {
                            context.getString(R.string.module_stock_landlord_furnished)
                        } else {
                            context.getString(R.string.offer_type_unfurnished_new)
                        }
                        name
                    }
                    // For these codes the name comes from the remote source as given.
                    FieldCode.F2,
                    FieldCode.F5,
                    FieldCode.F6,
                    FieldCode.F7,
                    FieldCode.F1,
                    FieldCode.F3,
                    FieldCode.F8 -> remoteOfferName
                    // F9 always shows the local service label, whatever remoteOfferName holds.
                    FieldCode.F9 -> context.getString(R.string.offer_type_service)
                } // when
            is ListingSource.AutoListing -> remoteOfferName
            is ListingSource.MotoListing -> remoteOfferName
            is ListingSource.MobileListing -> product.declaration.mobile.model
        } ?: ""
    }

    fun describeAuto(autoProduct: ListingSource.AutoListing): String {
        val brand = autoProduct.declaration.vehicle.technicalSpecification.make
        val model = autoProduct.declaration.vehicle.technicalSpecification.model
        return listOf(brand, model).joinNonBlank()
    }

    fun describeMoto(motoProduct: ListingSource.MotoListing): String {
        val brand = motoProduct.declaration.vehicle.technicalSpecification.brand
        val model = motoProduct.declaration.vehicle.technicalSpecification.model
        return listOf(brand, model).joinNonBlank()
    }

    /**
     * Gives the short headline form, while describeProduct gives the detail form for the same
     * listing.
     */
    fun describeProductSummary(product: ListingSource, context: Context): String {
        return when (product) {
            is ListingSource.AutoListing -> describeAuto(product)
            is ListingSource.MotoListing -> describeMoto(product)
            is ListingSource.HouseListing -> describeHousing(product, context)
            is ListingSource.MobileListing -> describeMobile(product)
        }
    }

    fun describeMotoDetails(motoProduct: ListingSource.MotoListing, context: Context): String {
        // Power and cc are set only when present. Each is put into its localized format string,
        // and a missing value stays null.
        val realPower = motoProduct.declaration.vehicle.technicalSpecification.realPowerDIN
            ?.let { String.format(context.getString(R.string.text_manufacturer_hp_number), it) }
        val realCC = motoProduct.declaration.vehicle.technicalSpecification.realCC
            ?.let { String.format(context.getString(R.string.text_make_cc), it) }
        // Falls back to salesStartYear when there is no registration date or no year comes from
        // parsing it.
        val registrationYear = motoProduct.declaration.vehicle.registrationDate
            ?.parseDate()
            ?.year
            ?: motoProduct.declaration.vehicle.salesStartYear
        return listOf(
            realPower,
            realCC,
            registrationYear
        ).joinNonBlank()
    }

    fun describeAutoDetails(autoProduct: ListingSource.AutoListing): String {
        val version = autoProduct.declaration.vehicle.technicalSpecification.version
        // Prefers years, otherwise uses registrationDate as given, unparsed, unlike the moto
        // branch.
        val years = autoProduct.declaration.vehicle.years
            ?: autoProduct.declaration.vehicle.registrationDate
        return listOf(version, years).joinNonBlank()
    }
}
