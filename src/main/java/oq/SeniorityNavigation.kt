/*
 * Adds nothing to SearchNavigator; the factory hands it to the seniority view model.
 */
package oq

import search2.SearchNavigator

interface SeniorityNavigation : SearchNavigator
