package app.user

import app.text2.joinNonBlank
import fr.melrovik.app.data.source.profile.FirstLeoUser

/**
 * Return the user key, or null if user is not anonymous
 */
fun FirstLeoUser.getAnonymousUserKey(): String? {
    return if (isAnonymous) this.userKey else null
}

/**
 * Order is firstname then lastname; blank handling follows joinNonBlank.
 */
fun FirstLeoUser.fullName(): String {
    val names = listOf(firstname, lastname)
    return names.joinNonBlank()
}
