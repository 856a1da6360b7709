/*
 * Reasons a termination can be refused, with insufficient seniority as the only case.
 */
package app.eligibility.model2

enum class TerminationExclusion {
    SeniorityExclusion,
}
