/*
 * Contract for rules that map two month counts to an optional exclusion.
 */
package app.moto

import app.exclusion4.ExclusionHolder

interface RuleResolver {

    fun resolve(motoNumberMonth: Int, carNumberMonth: Int): ExclusionHolder?
}
