package fr.melrovik.app.base

import navigation3.Toggleable

/**
 * General interface that defines functionality of back pressing for screen or dialog.
 */
interface BackPressable: Toggleable {
    /**
     * We define a closure here from what it is possible to get value `true` or `false`.
     */
    fun getBackPressCondition(): (() -> Boolean)?
}
