package environment2

/**
 * The backends the app can be pointed at: the shared ones, then one per developer.
 */
enum class Environment {
    Integration, Preprod, Prod, Marco, Sanji, Luffy, Shanks, Usopp, Nami, Oden, Roger, Franky, Yamato,
    Zorro, Cotton, Seira, Chopper, Camie, Caribou, Brook, Jimbei, Hogback, Monet,
}
