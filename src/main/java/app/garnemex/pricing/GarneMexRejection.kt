/*
 * Lists the fixed set of reasons a motorbike bonus can be refused. Each reason is a singleton
 * Throwable, so it can be thrown as well as returned. Through TextSource its text is just its code
 * string. Because the class is sealed, a when over it can cover every case.
 */
package app.garnemex.pricing

import app.disaster8.TextSource

sealed class GarneMexRejection(private val code: String) : Throwable(),
    TextSource {

    /**
     * Returns the raw code unchanged; any lookup of readable text is left to whoever consumes
     * TextSource.
     */
    override val text: String get() = code

    object DefaultCategoryDeclined : GarneMexRejection("E0310012")
    object RoadDeclined : GarneMexRejection("E0310010")
    object RoadsterDeclined : GarneMexRejection("E0310011")
    object SportDeclined : GarneMexRejection("E0310009")
    object SportNoClaimDeclined : GarneMexRejection("E0310002")
    object ExperiencedDriverDeclined : GarneMexRejection("E0310004")
    object YoungDriverDeclined : GarneMexRejection("E0310015")
    object SportMidDeclined : GarneMexRejection("E0310003")
    object YoungDriverLargeEngineDeclined : GarneMexRejection("E0310008")
    object RoadMidDeclined : GarneMexRejection("E0310006")
    object RoadsterMidDeclined : GarneMexRejection("E0310007")
    object SportMidEngineDeclined : GarneMexRejection("E0310005")
    object InvalidBonusRejection : GarneMexRejection("E0310001")
}
