/*
 * Turns profile inputs into view data. buildProfile combines statistics, user state, the stored
 * user and a dev flag into one ProfileViewData, and buildMembers turns beneficiaries into ordered,
 * colored member rows. The object holds no state, so its functions can be called in any order.
 */
package app.profile3

import app.beneficiary.Beneficiary
import app.checkbox.AvatarColor
import app.profile4.ProfileMemberViewData
import app.profile4.ProfileUser
import app.profile4.ProfileViewData
import app.text2.fullName
import app.userkey.UserKeyHolder.UserState
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.app.data.source.profile.FirstLeoUser

object ProfileMapper {

    fun buildProfile(
        statistics: Statistics?,
        userModeType: UserState,
        user: FirstLeoUser?,
        isDev: Boolean
    ): ProfileViewData {
        // Rightless users are shown as anonymous too.
        val isAnonymous = userModeType is UserState.Anonymous ||
                userModeType is UserState.Rightless

        // Null statistics hide sponsorship; otherwise a single contract in any of car, housing or
        // moto shows it.
        val displaySponsorship = statistics != null && (
                statistics.carProduct.numberOfContracts > 0 ||
                        statistics.housingProduct.numberOfContracts > 0 ||
                        statistics.motoProduct.numberOfContracts > 0
                )

        return ProfileViewData(
            profile = mapUser(user),
            displaySponsorship = displaySponsorship,
            displayDebugOptions = isDev,
            isAnonymous = isAnonymous
        )
    }

    private fun mapUser(user: FirstLeoUser?): ProfileUser? {
        if (user == null) return null
        // A missing userKey or email becomes an empty string rather than null.
        return if (user.isAnonymous) {
            ProfileUser.AnonymousUser(identifier = user.userKey ?: "")
        } else {
            ProfileUser.AuthenticatedUser(
                name = "${user.firstname} ${user.lastname}",
                email = user.email ?: ""
            )
        }
    }

    fun buildMembers(members: List<Beneficiary>): List<ProfileMemberViewData> {
        // distinctBy keeps the first entry per memberId before sorting by first then last name.
        // Colors then start one past the first AvatarColor entry and wrap, so with four entries
        // positions 0 to 3 get colors 1, 2, 3, 0.
        return members
            .distinctBy { it.memberId }
            .sortedWith(
                compareBy(
                    { it.firstName },
                    { it.lastName }
                )
            )
            .mapIndexed { index, member ->
                val avatarColor = AvatarColor.entries[(index + 1) % AvatarColor.entries.size]
                ProfileMemberViewData(
                    memberId = member.memberId,
                    name = fullName(member.firstName, member.lastName),
                    avatarColor = avatarColor
                )
            }
    }
}
