/*
 * Holds fixed housing view data and forwards each user action to the optional navigation, passing
 * this view model as sender. When navigation is null, every action does nothing.
 */
package app.injury.housing

class DefaultHousingReportViewModel(
    private val navigation: HousingReportNavigation?,
) : HousingReportViewModel {
    override val viewData: EReportHousingViewData = HousingReportViewDataFactory.buildItems()

    override fun onBackRequested() {
        navigation?.onBack(this)
    }

    override fun onLinkClicked(link: String) {
        navigation?.onOpenLink(
            link = link,
            from = this,
        )
    }

    override fun onCloseRequested() {
        navigation?.onClose(this)
    }
}
