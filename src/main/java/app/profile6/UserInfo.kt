package app.profile6

/**
 * The signed-in user's details as the profile screen shows them; missing fields are empty strings.
 */
data class UserInfo(
    val firstname: String,
    val lastname: String,
    val email: String,
    val phone: String
) {
    val name: String
        get() = "$firstname $lastname"
}
