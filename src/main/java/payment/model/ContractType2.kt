/*
 * Lists the product kinds a contract can cover, plus an Unknown value.
 */
package payment.model

enum class ContractType2 {
    Unknown,

    Car,

    Moto,

    House,

    Smartphone,
}
