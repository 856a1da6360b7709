package app.storage7

import app.rooms.RoomType
import app.rooms.SelleVoCalculatorDomain as RoomsCalculatorDomain
import rooms.calculator.SelleVoCalculatorState

class StorageTypeStore(private val storage: SelleVoCalculatorState) : TypeStore {
    override fun save(value: List<RoomsCalculatorDomain>) {
        value.forEach {
            // Entries are applied in list order, so a repeated type keeps its last number and
            // types missing from the list keep their stored value.
            when (it.type) {
                RoomType.Basic -> storage.setBasic(it.number)
                RoomType.Office -> storage.setOffice(it.number)
                RoomType.Relaxation -> storage.setRelaxation(it.number)
                RoomType.Mezzanine -> storage.setMezzanine(it.number)
                RoomType.Furnished -> storage.setFurnished(it.number)
            }
        }
    }

    override fun load(): List<RoomsCalculatorDomain> {
        // Always returns all five types in this fixed order, whichever types were saved.
        return listOf(
            RoomsCalculatorDomain(
                storage.getBasic(),
                RoomType.Basic
            ),
            RoomsCalculatorDomain(
                storage.getOffice(),
                RoomType.Office
            ),
            RoomsCalculatorDomain(
                storage.getRelaxation(),
                RoomType.Relaxation
            ),
            RoomsCalculatorDomain(
                storage.getMezzanine(),
                RoomType.Mezzanine
            ),
            RoomsCalculatorDomain(
                storage.getFurnished(),
                RoomType.Furnished
            )
        )
    }
}
