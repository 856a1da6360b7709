/*
 * Keeps a single selection in mutable fields, each replaced independently through the
 * SelectionStore setters, so a new write overwrites the previous value and keeps no history.
 */
package offer.selection

import deals.code.DealValueType

/**
 * Fields can be seeded through the constructor. Without arguments, every getter returns null until
 * a setter runs.
 */
class SelectionStorage(private var code:String? = null,
                       private var valid:Boolean? = null,
                       private var type: DealValueType? = null,
                       private var value:Double? = null
) : SelectionStore {
    override fun setValid(valid: Boolean?) {
        this.valid = valid
    }

    override fun setCode(code: String?) {
        this.code = code
    }

    override fun setValue(value: Double?) {
        this.value = value
    }

    override fun setType(type: DealValueType?) {
        this.type = type
    }

    override fun getCode(): String? {
        return code
    }

    override fun getType(): DealValueType? {
        return type
    }

    override fun getValue(): Double? {
        return value
    }


}
