package app.tracking2

/** The wallet's page views: its contract list, shown with contracts or without any. */
object NavigationEvent {
    val walletContractList = TrackerView(name = "walletContractList", legacy = false)
    val walletContracts = TrackerView(name = "walletContracts", legacy = false)
    val walletNoContracts = TrackerView(name = "walletNoContracts", legacy = false)
}
