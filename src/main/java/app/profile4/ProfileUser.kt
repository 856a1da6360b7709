/*
 * Profile user: authenticated with name and email, or anonymous.
 */
package app.profile4

sealed class ProfileUser{
    data class AuthenticatedUser(val name:String,val email:String):ProfileUser()
    data class AnonymousUser(val identifier:String):ProfileUser()
}
