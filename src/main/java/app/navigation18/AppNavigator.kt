/*
 * Gives SearchNavigator an app-level name without adding any members.
 */
package app.navigation18

import search2.SearchNavigator

interface AppNavigator : SearchNavigator
