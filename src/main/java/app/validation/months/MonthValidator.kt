/*
 * A contract for checking that both month values are present.
 */
package app.validation.months

interface MonthValidator {

    fun validateMonths(motoNumberMonth: Int?, carNumberMonth: Int?): Result<Unit>

}
