/*
 * Lists the kinds of seniority answer; only one constant is declared.
 */
package app.insurance.seniority

enum class SeniorityAnswerType {
    InsuredNineMonthsContinuously
}
