package moveindate2

import app.profile7.welcome.WelcomeRepository
import java.time.LocalDate

/**
 * The address move takes effect on the move-in date.
 */
internal class MoveDateRepository(private val storage: MoveDateStorage) : WelcomeRepository {
    override fun getEffectDate(): LocalDate? = storage.moveInDate.moveInDate
}
