package app.housing2

/**
 * Types of insurance contracts.
 */
enum class ContractType3(val value: String) {

    /** Home insurance */
    Housing("mrh_contract"),

    /** Car insurance */
    Car("car_contract"),

    /** Motorcycle insurance */
    Moto("moto_contract"),

    /** Mobile insurance */
    Mobile("mobile_contract")
}
