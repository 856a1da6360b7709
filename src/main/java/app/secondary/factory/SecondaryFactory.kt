package app.secondary.factory

/** Factory of the secondary driver's offer screen for a quote: the flow target that the app's injector fills. */
class SecondaryFactory
