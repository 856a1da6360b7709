package app.alnetia

import fr.melrovik.melrovikApi.frontOffice.models.DalbenoDto
import io.reactivex.rxjava3.core.Single

interface BelrorenDetailDataSource {

    /**
     * Emits the whole dalbeno list once, or fails.
     */
    fun requestDalbenoList(): Single<List<DalbenoDto>>
}
