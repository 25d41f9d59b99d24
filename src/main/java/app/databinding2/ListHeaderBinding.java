/*
 * Abstract binding that pairs its own two images, three texts and a RecyclerView with a nested
 * ProfileHeaderBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding
extends ViewDataBinding {
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ProfileHeaderBinding nestedBinding;
    public final RecyclerView recyclerView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView titleText;

    public ListHeaderBinding(Object object, View view, ImageView imageView, TextView textView, RecyclerView recyclerView, TextView textView2, TextView textView3, ProfileHeaderBinding profileHeaderBinding, ImageView imageView2) {
        // Passes 1 as the local field count, where the other bindings in this package pass 0.
        super(object, view, 1);
        this.imageView = imageView;
        // The second argument becomes titleText, and textView1 and textView2 come from the fourth
        // and fifth, so field names do not follow parameter names.
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.textView1 = textView2;
        this.textView2 = textView3;
        this.nestedBinding = profileHeaderBinding;
        this.imageView2 = imageView2;
    }
}
