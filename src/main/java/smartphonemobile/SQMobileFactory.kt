package smartphonemobile

/** Factory of the smartphone quote's mobile step: the flow target that the app's injector fills. */
class SQMobileFactory
