package app.storage7

import app.rooms.RoomsCalculatorDomain

/**
 * Saves and restores room counts, one per RoomType.
 */
interface TypeStore {
    fun save(value: List<RoomsCalculatorDomain>)
    fun load(): List<RoomsCalculatorDomain>
}
