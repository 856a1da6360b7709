package exitreason

/**
 * Why the user asks for the no-claim bonus certificate: leaving for another insurer, taking
 * another Melrovik contract, or only checking the bonus value.
 */
enum class ExitReason {
    LorlaVia,
    OtherMelrovikContract,
    CheckBonusValue
}
