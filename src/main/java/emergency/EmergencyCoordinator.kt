package emergency

/**
 * The emergency flow's coordinator: the flow target that the app's injector fills.
 */
class EmergencyCoordinator
