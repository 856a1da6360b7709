/*
 * Exposes a read-only collection of LocaleWrapper values by passing every query to the wrapped
 * list. Equality comes from the data class, so it follows the list's contents.
 */
package app.locale.compat

data class LocaleListWrapper(val localeList: List<LocaleWrapper>) : Collection<LocaleWrapper> {
    override val size = localeList.size

    override fun containsAll(elements: Collection<LocaleWrapper>): Boolean =
        localeList.containsAll(elements)

    operator fun get(index: Int): LocaleWrapper = localeList[index]

    override fun isEmpty() = localeList.isEmpty()

    override fun iterator(): Iterator<LocaleWrapper> = localeList.iterator()

    override fun contains(element: LocaleWrapper): Boolean = localeList.contains(element)

    override fun toString(): String = "LocaleList(localeList=$localeList)"

    companion object {
        /**
         * Reread from the shared provider on each access, so it reflects the current locale
         * setting.
         */
        val current: LocaleListWrapper
            get() = instance.locales

        val empty = LocaleListWrapper(emptyList())
    }
}
