package lockedcar

/** The locked car certificate flow: the target that the app's injector fills. */
class LockedCarCertificateCoordinator
