/*
 * Fixed error outcomes as throwable singletons that a sealed `when` can match.
 */
package privonor

sealed class PrivoNor : Throwable() {

    object MissingInputError : PrivoNor()

    object InvalidInputError : PrivoNor()

    object UnknownError : PrivoNor()
}
