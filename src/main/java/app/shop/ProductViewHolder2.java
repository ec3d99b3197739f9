package app.shop;

import android.view.View;
import android.widget.TextView;

import N1.e0_2;

/**
 * Fields are filled by MultiTypeAdapter after inflation and stay null otherwise.
 */
public final class ProductViewHolder2 extends e0_2 {
    public TextView nameView;
    public TextView modelView;
    public TextView descriptionView;

    public ProductViewHolder2(View view) {
        super(view);
    }
}
