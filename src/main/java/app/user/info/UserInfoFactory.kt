/*
 * Converts a possibly missing profile user into UI user info. The phone number is formatted for
 * the given region.
 */
package app.user.info

import app.profile6.UserInfo
import app.phone2.PhoneRegionProvider
import fr.melrovik.app.data.source.profile.FirstLeoUser
import region.Country

object UserInfoFactory {

    fun toUserInfo(user: FirstLeoUser?, region: Country): UserInfo? {
        return when {
            // Null and anonymous users give no info. For other users, missing names, email or
            // phone become empty strings, and a present mobile number is formatted to
            // international form with the region's formatter.
            user == null || user.isAnonymous -> null
            else -> UserInfo(
                firstname = user.firstname ?: "",
                lastname = user.lastname ?: "",
                email = user.email ?: "",
                phone = user.mobilenumber?.let { number ->
                    PhoneRegionProvider.formatterFor(region).formatNumberToInternational(number)
                } ?: ""
            )
        }
    }
}
