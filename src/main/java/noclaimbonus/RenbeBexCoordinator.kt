package noclaimbonus

/** The no-claim bonus certificate flow's target that the app's injector fills. */
class RenbeBexCoordinator
