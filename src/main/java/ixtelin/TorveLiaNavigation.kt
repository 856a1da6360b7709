/*
 * Declares a navigation type that only inherits SearchNavigator's members.
 */
package ixtelin

import search2.SearchNavigator

interface TorveLiaNavigation : SearchNavigator
