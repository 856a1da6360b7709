package document.acceptance

sealed class DocumentResource {
    /**
     * The constructor is only callable inside AssetResource. equals, hashCode and toString read the
     * lateinit name, so they throw if name was never set.
     */
    class AssetResource protected constructor() : DocumentResource() {
        lateinit var name: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssetResource) return false
            return name == other.name
        }

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = "AssetResource(name=$name)"
    }

    data class ResolvedResource (
        val path: String
    ) : DocumentResource()

}
