/*
 * Contract for saving and loading a list of room calculator entries.
 */
package app.storage7

import app.rooms.SelleVoCalculatorDomain as RoomsCalculatorDomain

interface TypeStore {
    fun save(value: List<RoomsCalculatorDomain>)
    fun load(): List<RoomsCalculatorDomain>
}
