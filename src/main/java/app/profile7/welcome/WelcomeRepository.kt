package app.profile7.welcome

import java.time.LocalDate

/**
 * Gives the welcome screen the date the change takes effect; null when none is chosen yet.
 */
interface WelcomeRepository {
    fun getEffectDate(): LocalDate?
}
