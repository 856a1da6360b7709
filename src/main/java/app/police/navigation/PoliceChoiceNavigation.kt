package app.police.navigation

import storage3.StorageMarker

/**
 * Navigation of the police status step: the declaration flow, which its factory hands on as a
 * StorageMarker.
 */
typealias PoliceChoiceNavigation = StorageMarker
