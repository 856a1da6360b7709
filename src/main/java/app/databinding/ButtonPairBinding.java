/*
 * Holds direct references to a back ImageButton and two PatronumButtons of a button-pair layout; a
 * concrete subclass looks the views up and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class ButtonPairBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final PatronumButton primaryButton;

  @NonNull
  public final PatronumButton secondaryButton;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, PatronumButton primaryButton, PatronumButton secondaryButton) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
