/*
 * Feeds the fragment's view model state into a ProgressStateCollector, returning at once when
 * there is no view model.
 */
package teltavio.view

internal class ViewModelFlowCollector(
    private val fragment: TeltaVioFragment
) {
    suspend fun collect() {
        val local = fragment.viewModel ?: return
        local.uiState?.collect(ProgressStateCollector(fragment))
    }
}
