/*
 * Turns an authenticated customer DTO into a FirstLeoUser, copying the profile fields one to one.
 */
package user.mapping

import fr.melrovik.app.data.source.profile.Device
import fr.melrovik.app.data.source.profile.FirstLeoUser
import fr.melrovik.melrovikApi.frontOffice.models.AuthentifiedCustomerForZMSDto

object AuthentifiedUserMapper {

    /**
     * isAnonymous comes from the caller, not from the DTO. sex is unwrapped to its value and stays
     * null when absent. A Device is always created, with null fields if the DTO carries no device.
     */
    fun toUser(from: AuthentifiedCustomerForZMSDto, isAnonymous: Boolean): FirstLeoUser =
        FirstLeoUser(
            token = from.userKey,
            login = from.login,
            firstname = from.firstname,
            lastname = from.lastname,
            username = from.username,
            email = from.email,
            mobilenumber = from.mobilenumber,
            avatar = from.avatar,
            sex = from.sex?.value,
            birthdate = from.birthdate,
            zipCode = from.zipCode,
            city = from.city,
            address = from.address,
            isAnonymous = isAnonymous,
            device = Device(
                isDeviceEligible = from.device?.isDeviceEligible,
                contractMobileReference = from.device?.contractMobileReference
            )
        )
}
