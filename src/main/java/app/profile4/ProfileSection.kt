/*
 * Enumerates the profile sections: sponsorship, debug, settings, login, logout.
 */
package app.profile4

enum class ProfileSection {
    Sponsorship,Debug,Settings,Login,Logout
}
