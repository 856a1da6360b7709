package app.assistance.europe

/**
 * The user's contact data and plate sent with an Europ Assistance request.
 */
data class DataContext(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val plateNumber: String,
)
