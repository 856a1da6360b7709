package licenseplate

/** The licence plate step's factory: a flow target that the app's injector fills. */
class LicensePlateFactory
