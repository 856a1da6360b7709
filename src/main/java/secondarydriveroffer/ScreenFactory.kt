package secondarydriveroffer

/** Factory of the secondary driver's offer screen for a contract amendment: the flow target that the app's injector fills. */
class ScreenFactory
