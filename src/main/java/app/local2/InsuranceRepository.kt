package app.local2

/**
 * What the insurance status screen's presenter keeps its answers in: asked to refresh, it drops them.
 */
interface InsuranceRepository {
    fun refresh()
}
