/*
 * Adapts a SelleVoCalculatorState to TypeStore. It copies room counts out of domain entries by
 * room type and rebuilds the entries in a fixed order.
 */
package app.storage7

import app.rooms.RoomType
import app.rooms.SelleVoCalculatorDomain as RoomsCalculatorDomain
import rooms.calculator.SelleVoCalculatorState

class StorageTypeStore(private val storage: SelleVoCalculatorState) : TypeStore {
    override fun save(value: List<RoomsCalculatorDomain>) {
        // Entries are applied in list order, so a later duplicate type overwrites an earlier one,
        // and types missing from the list keep their stored value.
        value.forEach {
            when (it.type) {
                RoomType.Basic -> storage.basic = it.number
                RoomType.Office -> storage.office = it.number
                RoomType.Relaxation -> storage.relaxation = it.number
                RoomType.Mezzanine -> storage.mezzanine = it.number
                RoomType.Furnished -> storage.furnished = it.number
            }
        }
    }

    override fun load(): List<RoomsCalculatorDomain> {
        // Always returns five entries, one per room type, in Basic, Office, Relaxation, Mezzanine,
        // Furnished order.
        return listOf(
            RoomsCalculatorDomain(
                storage.basic,
                RoomType.Basic
            ),
            RoomsCalculatorDomain(
                storage.office,
                RoomType.Office
            ),
            RoomsCalculatorDomain(
                storage.relaxation,
                RoomType.Relaxation
            ),
            RoomsCalculatorDomain(
                storage.mezzanine,
                RoomType.Mezzanine
            ),
            RoomsCalculatorDomain(
                storage.furnished,
                RoomType.Furnished
            )
        )
    }
}
