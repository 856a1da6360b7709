package app.state

/**
 * Enum with a single value, Generic, so exhaustive whens need one branch.
 */
enum class Origin {
    Generic
}
