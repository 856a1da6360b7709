package app.saveable

fun <Original, Saveable> Saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = save.invoke(this, value)
    override fun restore(value: Saveable) = restore.invoke(value)
}

/**
 * Saver implementation for cases when Original and Saveable types are the same.
 */
fun <T> autoSaver(): Saver<T, Any?> = AutoSaver as Saver<T, Any?>

/**
 * One identity instance serves every type, because save and restore return the value unchanged.
 */
private val AutoSaver = Saver<Any?, Any?>(save = { it }, restore = { it })
