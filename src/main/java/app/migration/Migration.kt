package app.migration

import u2.g_2

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun apply(db: g_2)
}
