/*
 * Defines a parcelable warning with an id, a message and a severity, whose equality and hash code
 * are based on all three fields. The fields are written to the parcel in order as strings, with
 * severity written by its enum name. WarningCreator reads them back in the same order, so the
 * write and read order must stay identical.
 */
package warnings

import android.os.Parcel
import android.os.Parcelable

class Warning(
    val id: String,
    private val message: String,
    private val severity: Severity
) : Parcelable {

    enum class Severity {
        LOW,
        MEDIUM,
        HIGH
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Warning) return false

        if (id != other.id) return false
        if (message != other.message) return false
        if (severity != other.severity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines the same three fields that equals compares, using the usual multiplier of 31,
        // so equal warnings always have equal hash codes.
        result = 31 * result + message.hashCode()
        result = 31 * result + severity.hashCode()
        return result
    }

    override fun toString(): String {
        return "Warning(id=$id, message=$message, severity=$severity)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)
        // Severity is stored by name, so reordering the enum constants keeps old parcels readable,
        // but renaming a constant makes valueOf throw.
        parcel.writeString(severity.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Warning> = WarningCreator()
    }

    class WarningCreator : Parcelable.Creator<Warning> {
        override fun createFromParcel(parcel: Parcel): Warning {
            // Each field is read in write order, and the non-null assertions throw if a stored
            // string is null.
            return Warning(
                id = parcel.readString()!!,
                message = parcel.readString()!!,
                severity = Severity.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Warning?> = arrayOfNulls(size)

    }
}
