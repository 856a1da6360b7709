package partners

import javax.inject.Inject

/**
 * The partners' store that the locked car certificate flow's coordinator is given; its callers
 * take it from the injector and call none of its members.
 */
class PartnerStore @Inject constructor()
