/*
 * Builds the screen's view data once from the repository and forwards every user action to the
 * optional navigation, passing itself as sender. With no navigation, each action does nothing.
 */
package app.ereport.screen

internal class VehicleViewModel(
    private val repository: VehicleRepository,
    private val navigation: VehicleNavigation?
) : VehicleViewModelApi {
    /**
     * Computed at construction, so later changes to the stored contract or user are not reflected.
     */
    override val viewData: EReportVehicleViewData =
        VehicleViewDataMapper.map(
            contract = repository.contract,
            username = repository.fullName
        )

    override fun onBack() {
        navigation?.onBack(this)
    }

    override fun onTextChanged(text: String) {
        navigation?.onTextChanged(text,this)
    }

    override fun onBackPressed() {
        navigation?.onBackPressed(this)
    }

    override fun openConstatPdf() {
        // Both links are fixed strings; the navigation receives them unchanged along with this
        // view model.
        navigation?.openLink("https://insurer.example/fr/documents/sinistre/constat-amiable-auto.pdf", this)
    }

    override fun openPlayStore() {
        navigation?.openStoreLink("https://play.google.com/store/apps/details?id=com.darva.econstat&hl=fr&gl=US", this)
    }
}
