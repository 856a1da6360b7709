/*
 * Declares Gateway as a SearchNavigator that adds no members of its own.
 */
package app.base

import search2.SearchNavigator

interface Gateway : SearchNavigator
