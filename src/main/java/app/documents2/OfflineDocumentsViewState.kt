/*
 * Combines a private setup phase with the view data. Because the phase takes part in equality,
 * Setup and Update states holding the same data are not equal.
 */
package app.documents2

class OfflineDocumentsViewState(
    private val state: SetupPhase = SetupPhase.Setup,
    val viewData: OfflineDocumentsViewData = OfflineDocumentsViewData()
) {
    /**
     * Setup is the phase a new state gets by default.
     */
    enum class SetupPhase {
        Setup,
        Update
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineDocumentsViewState) return false

        if (state != other.state) return false
        if (viewData != other.viewData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + viewData.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfflineDocumentsViewState(state=$state, viewData=$viewData)"
    }
}
