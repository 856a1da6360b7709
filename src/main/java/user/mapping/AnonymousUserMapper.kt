/*
 * Turns an anonymous customer DTO into a FirstLeoUser marked anonymous, using the nickname as
 * first, last and user name.
 */
package user.mapping

import fr.melrovik.app.data.source.profile.Device
import fr.melrovik.app.data.source.profile.FirstLeoUser
import fr.melrovik.melrovikApi.frontOffice.models.AnonymousCustomerForZMSDto

object AnonymousUserMapper {

    /**
     * Login and email are null, and avatar and sex are fixed values. A Device is always built; its
     * fields are null when the DTO has no device.
     */
    fun toUser(from: AnonymousCustomerForZMSDto): FirstLeoUser =
        FirstLeoUser(
            token = from.userKey,
            login = null,
            firstname = from.nickname,
            lastname = from.nickname,
            username = from.nickname,
            email = null,
            avatar = "Avatar_H00",
            sex = "MALE",
            isAnonymous = true,
            device = Device(
                isDeviceEligible = from.device?.isDeviceEligible,
                contractMobileReference = from.device?.contractMobileReference
            )
        )
}
