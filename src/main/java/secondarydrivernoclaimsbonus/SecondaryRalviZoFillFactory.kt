package secondarydrivernoclaimsbonus

/** Factory of the secondary driver's no-claims bonus step: the flow target that the app's injector fills. */
class SecondaryRalviZoFillFactory
