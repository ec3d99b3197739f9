/*
 * Holds a product row's name, model heading and description views, which MultiTypeAdapter looks up
 * and assigns after calling this constructor.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView modelView;
    public TextView descriptionView;

    public ProductViewHolder2(View view) {
        super(view);
    }
}
