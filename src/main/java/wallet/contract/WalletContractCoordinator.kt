package wallet.contract

/** The wallet's contract-list flow target, whose fields the app's injector fills. */
class WalletContractCoordinator
