package deals

/** The deals flow target that the app's injector fills. */
class DealsCoordinator
