/*
 * Profile screen data: optional user, members defaulting empty, display flags.
 */
package app.profile4

data class ProfileViewData (
    val profile:ProfileUser?,
    val members:List<ProfileMemberViewData> = emptyList(),
    val displaySponsorship: Boolean,
    val displayDebugOptions: Boolean,
    val isAnonymous: Boolean,
)
