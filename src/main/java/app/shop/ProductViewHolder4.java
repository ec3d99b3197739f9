/*
 * Caches the name, price, count, code and date text views of a product row. They are looked up by
 * id once, when the holder is created, so binding code can reuse them instead of searching the
 * layout on every bind.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder4 extends RecyclerView.ViewHolder {
  public TextView nameText;
  public TextView priceText;
  public TextView countText;
  public TextView codeText;
  public TextView dateText;
  
  public ProductViewHolder4(View view) {
    super(view);

    // Any exception during the lookup is dropped and leaves the fields after it null; findViewById
    // itself returns null for an id that is not in the layout.
    try {
      nameText = (TextView) view.findViewById(R.id.name);
      priceText = (TextView) view.findViewById(R.id.price);
      countText = (TextView) view.findViewById(R.id.count);
      codeText = (TextView) view.findViewById(R.id.code);
      TextView contactText = (TextView) view.findViewById(R.id.contacts);
      TextView statusText = (TextView) view.findViewById(R.id.status);
      dateText = (TextView) view.findViewById(R.id.txtDate);
    } catch (Exception e) {
    }
  }
}
