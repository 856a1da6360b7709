/*
 * Abstract holder for the eight views of an animation screen, which a subclass passes in and
 * callers read through public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class LottieScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PatronumButton primaryButton;

  @NonNull
  public final PatronumButton secondaryButton;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  protected LottieScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextView title, TextView subtitle, ImageView image,
      PatronumButton primaryButton, PatronumButton secondaryButton, LockableScrollView scrollView,
      TitleView titleView) {
    // The three leading arguments go to ViewDataBinding before any field is set. The views are
    // then stored as given, without checks, so a subclass must pass them in this exact order and
    // without null to keep the @NonNull fields true.
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }
}
