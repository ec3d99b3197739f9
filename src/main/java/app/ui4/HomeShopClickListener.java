/*
 * Click handler for a second home fragment. Index 0 opens SingleShopActivity for category 236, and
 * every other index opens a fixed web page through ACTION_VIEW.
 */
package app.ui4;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Fragment.FragmentHome2Main;

public final class HomeShopClickListener implements View.OnClickListener {

    // Selects which button's action this listener performs.
    public final int index;

    public final FragmentHome2Main fragment;

    public HomeShopClickListener(FragmentHome2Main fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

         switch (index) {

             // Java ignores the order of labels, so default runs only for indexes with no case,
             // even though it is listed first.
             default:
                 try {
                     Uri uri = Uri.parse("https://developer.example");
                     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     fragment.startActivity(intent);
                 } catch (Exception ignore) {

                 }
                 return;

            // Case 0 is the last branch and has no return, so control simply leaves the switch. A
            // failed launch is swallowed.
            case 0:
                try {
                Bundle bundle = new Bundle();
                bundle.putInt("IdCategory", 236);
                Intent intent = new Intent(fragment.getActivity(), SingleShopActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } catch (Exception ignore) { }

        }
    }
}
