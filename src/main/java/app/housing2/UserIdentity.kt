package app.housing2

/**
 * This sealed class represents various identity types used within the application.
 *
 * It supports multiple kinds of user identification such as user key, firstname,
 * provider information, and anonymous user data.
 *
 * @property value The string representation of the identity type.
 */
sealed class UserIdentity(val value: String) {

    /**
     * Unique user identifier.
     *
     * @property userKey A unique String identifying the user.
     */
    data class UserKey(val userKey: String) : UserIdentity("userKey")

    /**
     * The firstname identifier of the user.
     *
     * @property firstname The user's firstname.
     */
    data class Firstname(private val firstname: String) : UserIdentity("firstname")

    /**
     * Provides information about the identity provider.
     *
     * @property provider The name of the identity provider.
     */
    data class Provider(val provider: String) : UserIdentity("provider")

    /**
     * Represents an anonymous user.
     *
     * @property anonymous a boolean value indicate if the user is anonymous
     * @property value The string representation of the identity type ("user_anonymous").
     */
    data class AnonymousUser(val anonymous: Boolean) : UserIdentity("user_anonymous")


    /**
     * Represents an anonymous user.
     *
     * @property userKey the anonymous users identifier
     */
    data class AnonymousUserKey(val userKey: String) : UserIdentity("anonymous_user_key")

    /**
     * Represents the number of car contracts associated with the user.
     *
     * @property count The number of car contracts.
     */
    data class CarContracts(val count: Int) : UserIdentity("car_contracts")

    /**
     * Represents the number of housing MRH contracts associated with the user.
     *
     * @property count The number of housing MRH contracts.
     */
    data class HousingMrhContracts(val count: Int) : UserIdentity("housing_mrh_contracts")

    /**
     * Represents the number of housing PNO contracts associated with the user.
     *
     * @property count The number of housing PNO contracts.
     */
    data class HousingPnoContracts(val count: Int) : UserIdentity("housing_pno_contracts")

    /**
     * Represents the number of mobile contracts associated with the user.
     *
     * @property count The number of mobile contracts.
     */
    data class MobileContracts(val count: Int) : UserIdentity("mobile_contracts")

    /**
     * Represents the number of moto contracts associated with the user.
     *
     * @property count The number of moto contracts.
     */
    data class MotoContracts(val count: Int) : UserIdentity("moto_contracts")
}
