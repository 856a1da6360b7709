/*
 * Holds an icon, three texts and a list of one layout. The protected constructor takes the
 * ImageView, then the title, subtitle and price TextViews, then the RecyclerView, and stores each
 * in a public final field after forwarding the component, root and local field count to
 * ViewDataBinding. The three TextView parameters share a type, so a wrong order still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsRecyclerBinding extends ViewDataBinding {


    protected ImageTextsRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
