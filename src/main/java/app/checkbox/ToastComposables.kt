/*
 * Supplies small composables with fixed texts and an icon, plus sample setups of ToastWithState,
 * ToastWithAction and ToastWithTextStyle. The texts are passed in as the mainText and description
 * slot lambdas. The stateful samples create a remembered SnackbarHostState and hand it to the
 * toast inside ToastEvent.ShowSnackbar. snackbarHost pairs a button that queues a message with a
 * SnackbarHost that draws ToastWithAction while that message is current.
 */
package app.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import kotlinx.coroutines.launch
import app.resources.DialogStrings
import app.resources.IconResources

/**
 * Composable building blocks of the toast samples.
 */
object ToastComposables {

 @Composable
 fun TextContent(){
  Text(
   text = stringResource(DialogStrings.toastMessage)
  )
 }

 @Composable
 fun Icon(){
  // The tint reads the primary colour of whatever MaterialTheme encloses the call.
  Icon(
   painter = painterResource(IconResources.toastIcon),
   contentDescription = null,
   backgroundColor = AppColors.grey875,
   tint = MaterialTheme.colors.primary
  )
 }

 @Composable
 fun asUsual(){
  Text("As usual")
 }

 @Composable
 fun zpError(){
  Text("An error occurred with ZP")
 }


 /**
  * ToastWithState without an event.
  */
 @Composable
 fun buttonPreviewB() {
  // No event argument is given, so this call relies on the default that ToastWithState declares
  // for it.
  app.checkbox.ToastWithState(
        mainText = { asUsual() },
        description = { zpError() }
  )
 }

 @Composable
 fun unbelievable(){
  Text("Unbelievable !")
 }

 @Composable
 fun zpWorked(){
  Text("ZP request has worked")
 }

 /**
  * ToastWithAction without an event.
  */
  @Composable
  fun buttonPreviewC() {
    app.checkbox.ToastWithAction(
       mainText = { unbelievable() },
        description = { zpWorked() }
    )
  }


 @Composable
 fun longDescription(){
  Text("ZP request has worked. That's something that usually never happen. Please glory the future api or die alone in excruciating pain with zp SDK.")}


 /**
  * ToastWithAction with a long description and without an event.
  */
 @Composable
 fun buttonPreviewD() {
  app.checkbox.ToastWithAction(
   mainText = { unbelievable() },
   description = { longDescription()}
  )
 }

 /**
  * ToastWithState bound to a remembered snackbar host state.
  */
 @Composable
 fun statefulPreviewA() {
  // remember keeps one host state across recompositions; a fresh state on each pass would drop any
  // snackbar already queued.
  val snackbarHostState = remember { SnackbarHostState() }
  app.checkbox.ToastWithState(
   mainText = { asUsual()},
   description = { zpError()},
   event = ToastEvent.ShowSnackbar(snackbarHost = snackbarHostState)
  )
 }

 /**
  * ToastWithAction bound to a remembered snackbar host state.
  */
 @Composable
 fun statefulPreviewB() {
  // Each sample remembers its own host state, so snackbars shown in one sample never appear in
  // another.
  val snackbarHostState = remember { SnackbarHostState() }
  app.checkbox.ToastWithAction(
   mainText = { unbelievable()},
   description = { zpWorked() },
   event = ToastEvent.ShowSnackbar(snackbarHost = snackbarHostState)
  )
 }


 /**
  * ToastWithAction with a long description, bound to a remembered snackbar host state.
  */
 @Composable
 fun statefulPreviewC() {
  val snackbarHostState = remember { SnackbarHostState() }
  app.checkbox.ToastWithAction(
   mainText = { unbelievable()},
   description = { longDescription()},
   event = ToastEvent.ShowSnackbar(snackbarHost = snackbarHostState)
  )
 }

 /**
  * ToastWithTextStyle without an event.
  */
 @Composable
 fun buttonPreviewE() {
  // These are the same texts as buttonPreviewC, so the two samples differ only in which toast
  // composable draws them.
  app.checkbox.ToastWithTextStyle(
      mainText = { unbelievable()},
      description = { zpWorked()},
  )
 }


 @Composable
 fun buttonTypeB(){
  Text("Show snackbar")
 }

 /**
  * Button that shows a toast inside a snackbar host.
  */
 @Composable
 fun snackbarHost() {
  val snackbarHostState = remember { SnackbarHostState() }
  // showSnackbar suspends, so it needs a coroutine; this scope is cancelled when the composable
  // leaves the composition.
  val scope = rememberCoroutineScope()
  // stringResource is composable and cannot be called inside onClick, so the message is resolved
  // here during composition.
  val message = stringResource(DialogStrings.toastMessage)
  Button(
   onClick = { scope.launch { snackbarHostState.showSnackbar(message) } },
   content ={ buttonTypeB()}
  )

  // The content lambda ignores the SnackbarData it receives and always draws the fixed Title and
  // Description; it shows only while a snackbar is current.
  SnackbarHost(snackbarHostState) {
   app.checkbox.ToastWithAction(
        modifier = Modifier.padding(10.dp),
        mainText = { Text("Title") },
        description = { Text("Description") },
        event = ToastEvent.ShowSnackbar(snackbarHost = snackbarHostState)
   )
  }
 }

}
