package accompanieddriveroffer

/** Factory of the wallet's accompanied-driver offer step: the flow target that the app's injector fills. */
class WalletObvaNixOfferFactory
