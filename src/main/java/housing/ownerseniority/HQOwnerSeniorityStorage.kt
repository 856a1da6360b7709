package housing.ownerseniority

/**
 * Mutable BooleanStorage; as a data class, equality and copy follow the current value.
 */
data class HQOwnerSeniorityStorage(private var value: Boolean?) : BooleanStorage {

    override fun getValue() = value

    override fun setValue(newValue: Boolean?) {
       value = newValue
    }
}
