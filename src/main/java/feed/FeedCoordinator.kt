package feed

/** The feed flow target that the app's injector fills. */
class FeedCoordinator
