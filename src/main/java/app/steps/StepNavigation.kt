/*
 * Generic contract for stepping forward and back through a list of steps.
 */
package app.steps

interface StepNavigation<T> {
    fun previous(): T?
    fun advance(step: T?): T?
    fun stepCount(): Int
    fun progress(): Int
    fun getHistory(): List<T>
    fun current(): T?
}
