/*
 * Marks SearchNavigator types that SeniorityFragmentFactory will accept.
 */
package app.cylania

import search2.SearchNavigator

interface SeniorityNavigation : SearchNavigator
