package choice

/**
 * Why the user leaves for another insurer.
 */
enum class ReasonChoice {
    Price,
    Dissatisfaction,
    OtherProduct,
    Other
}
