/*
 * Lists the four product kinds a quote's listing source maps onto.
 */
package quotes

enum class ContractKind {
    Auto,
    House,
    Moto,
    Mobile,
}
