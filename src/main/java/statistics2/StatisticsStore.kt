package statistics2

import C90.f_2
import I80.p_2
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

interface StatisticsStore {
    /**
     * Changes come as a function from the current value to the next.
     */
    fun update(updateCompletion: (Statistics) -> Statistics)

    fun get(): Statistics?

    fun getFlow(): f_2<Statistics?>

    fun getObservable(): p_2<Statistics>
}
