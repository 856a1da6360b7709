/*
 * Pairs the screen mode, Setup or Update, with its view data and title kind.
 */
package ps.upload

data class PSUploadDocumentsViewState(
    var state: State,
    var viewData: PSUploadDocumentsViewData,
    val titleType: TitleType
) {
    enum class State {
        Setup, Update
    }


    enum class TitleType {
        GENERIC, CAR
    }
}
