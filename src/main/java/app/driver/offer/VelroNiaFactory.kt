package app.driver.offer

/** Factory of the accompanied driver's offer screen for a quote: the flow target that the app's injector fills. */
class VelroNiaFactory
