package consent

/**
 * The user's consents as the splash holds them through injection; the splash itself sets up the
 * consent SDK's screens, so it calls no member of this.
 */
class ConsentManager
