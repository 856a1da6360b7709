/*
 * Holds final references to a RecyclerView, a close ImageButton, an action PatronumButton and a
 * ComposeView of one layout. The constructor sets each once from what a concrete subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class RecyclerButtonBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PatronumButton actionButton;

  @NonNull
  public final ComposeView composeView;

  protected RecyclerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageButton closeButton, PatronumButton actionButton,
      ComposeView composeView) {
    // The base constructor runs first; the subclass passes 0 as the observed-field count because
    // it tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.composeView = composeView;
  }
}
