/*
 * Declares the two user actions a screen forwards: moving on, or skipping.
 */
package app.navigation9

interface ViewActions {
    fun onNext()
    fun onSkip()
}
