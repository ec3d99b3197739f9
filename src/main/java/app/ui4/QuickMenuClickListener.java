/*
 * Opens one of six activities when a view is clicked, picked by the index fixed at construction.
 * The fragment provides both the context for the intent and the startActivity call that launches
 * it.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;

import com.galrolor.dorbedex.Activities.AddressBuyBasketActivity;
import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.BlogActivity;
import com.galrolor.dorbedex.Activities.FavoritesActivity;
import com.galrolor.dorbedex.Activities.MessageActivity;
import com.galrolor.dorbedex.Activities.QickproductActivity;
import com.galrolor.dorbedex.Fragment.FragmentQuicMenu;

/**
 * Index picks the card of the quick menu: 0 quick products, 1 basket, 2 messages, 3 blog,
 * 4 addresses, 5 favourites. Other indexes do nothing.
 */
public final class QuickMenuClickListener implements View.OnClickListener {

    /**
     * Gives getActivity as the intent's context and starts the activity. Any exception from that,
     * such as one raised while the fragment is detached, is swallowed by the catch below.
     */
    public final FragmentQuicMenu fragment;

    // Selects which card's screen this listener opens.
    public final int index;

    public QuickMenuClickListener(FragmentQuicMenu fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (index) {
            case 0:
                screen = QickproductActivity.class;
                break;
            case 1:
                screen = BasketBuyActivity.class;
                break;
            case 2:
                screen = MessageActivity.class;
                break;
            case 3:
                screen = BlogActivity.class;
                break;
            case 4:
                screen = AddressBuyBasketActivity.class;
                break;
            case 5:
                screen = FavoritesActivity.class;
                break;
            // An index outside 0 to 5, such as -1 or 6, returns before an intent is built.
            default:
                return;
        }
        // Any failure to build or launch the intent is swallowed, so the user stays on the menu
        // with no message.
        try {
            fragment.startActivity(new Intent(fragment.getActivity(), screen));
        } catch (Exception ignore) { }
    }
}
