package app.ui.renrilix

import search2.SearchNavigator

/**
 * Navigation contract for the mileage step of the RenriLix funnel.
 *
 * Inherits all generic navigation from [SearchNavigator]; no additional
 * behavior needed for this step.
 */
interface MileageNavigation : SearchNavigator
