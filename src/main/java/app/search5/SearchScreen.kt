/*
 * Joins the search view callbacks with the navigation, string publishing, sheet dismissal, upload
 * step, selection and reset contracts, so any one implementer must provide all of them.
 */
package app.search5

import uploadstep.UploadStepListener
import app.mileage3.Resettable
import app.navigation21.FlowNavigator
import app.navigation3.Navigator
import app.subscription.selection.SelectionNavigator
import address.navigation.AddressNavigator
import callback.events.StringPublisher
import feature.dismiss.SheetDismissListener
import search3.SearchNavigator

interface SearchScreen: SearchViewCallbacks, SearchNavigator, StringPublisher,
    AddressNavigator, Navigator, SheetDismissListener,
        UploadStepListener, SelectionNavigator, FlowNavigator, Resettable
