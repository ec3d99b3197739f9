/*
 * Holds a title text view and a subtitle text view. The constructor sets neither field, so both
 * are null until assigned.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairViewHolder extends RecyclerView.ViewHolder {
  public TextView titleText;
  public TextView subtitleText;
  
  public TextPairViewHolder(View view) {
    super(view);
  }
}
