package wallet

/** The wallet tab's coordinator: the flow target that the app's injector fills. */
class WalletCoordinator
