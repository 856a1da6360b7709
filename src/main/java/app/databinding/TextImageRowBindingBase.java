/*
 * Holds the TextView and ImageView of a text-and-image row, both handed in by a subclass that
 * locates them after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageRowBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  protected TextImageRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.image = image;
  }
}
