/*
 * Joins the search, marker, flow navigation, dialog action and gateway interfaces into one type
 * and adds no members of its own.
 */
package app.zalsalix

import app.base.Gateway
import app.dialog3.DialogActionListener
import app.housing.marker.SolmeVexMarker
import app.navigation19.FlowNavigationListener
import search2.SearchNavigator

interface AlveNexView : SearchNavigator,
        SolmeVexMarker,
        FlowNavigationListener,
        DialogActionListener,
        Gateway
