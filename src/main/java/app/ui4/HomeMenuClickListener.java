/*
 * Click handler for the home fragment's menu buttons. The index fixed at construction selects one
 * of sixteen branches, and each branch starts an activity or an external intent from the fragment.
 * Every branch wraps its launch in a try that drops any exception, so a failure such as a detached
 * fragment or no app able to handle an intent leaves the click with no effect. Case 11 reads the
 * saved login status first to choose between two screens.
 */
package app.ui4;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.settings.PreferenceStore;

import com.galrolor.dorbedex.Activities.BlogActivity;
import com.galrolor.dorbedex.Activities.ChildCategoryActivity;
import com.galrolor.dorbedex.Activities.DescriptionCustomerType2Activity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.QickproductActivity;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;

public final class HomeMenuClickListener implements View.OnClickListener {

    // Selects which button's action this listener performs.
    public final int index;

    /**
     * The fragment serves both as the Context source through getActivity and as the caller of
     * startActivity.
     */
    public final FragmentHomeMain fragment;

    public HomeMenuClickListener(FragmentHomeMain fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Indexes outside 0 to 14 fall to default, which opens SingleShopActivity for category
        // 247.
        switch (index) {

            case 0:
                try {
                    // Opens a fixed web address with ACTION_VIEW. If no browser is installed,
                    // startActivity throws ActivityNotFoundException, which the catch absorbs.
                    Uri uri = Uri.parse("https://developer.example");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                } catch (Exception ignore) { }
                return;

            // Indexes 1 through 8 all open QickproductActivity with no extras or flags, so those
            // buttons lead to the same screen.
            case 1:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 2:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 3:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 4:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 5:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 6:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 7:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 8:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception ignore) { }
                return;

            case 9:
                try {
                    Bundle bundle = new Bundle();
                    // Category id 236 is sent under the same IdCategory key that the other shop
                    // branches use.
                    bundle.putInt("IdCategory", 236);
                    Intent intent = new Intent(fragment.getActivity(), SingleShopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    // putExtras copies the bundle's entries into the intent, so the bundle is not
                    // needed after this line.
                    fragment.startActivity(intent);
                } catch (Exception ignore) { }
                return;

            case 10:
                try {
                    // DescriptionCustomerType2Activity is launched with CLEAR_TOP but, unlike the
                    // shop branches, with no extras.
                    Intent i = new Intent(fragment.getActivity(), DescriptionCustomerType2Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(i);
                } catch (Exception ignore) { }
                return;

            case 11:
                // A stored status of 2 sends the user to InviteFriendsActivity. Any other value
                // the store returns opens GoToLoginActivity instead.
                int status = PreferenceStore.getStatus(fragment.getActivity());

                if (status == 2) {
                    try {
                        fragment.startActivity(new Intent(fragment.getActivity(), InviteFriendsActivity.class));
                    } catch (Exception ignore) {
                    }
                } else {
                    try {
                        fragment.startActivity(new Intent(fragment.getActivity(), GoToLoginActivity.class));
                    } catch (Exception ignore) {
                    }
                }
                return;

            case 12:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", 60);
                    // Case 12 sets no CLEAR_TOP flag, so a new ChildCategoryActivity is pushed
                    // even if one already sits in the task.
                    Intent i = new Intent(fragment.getActivity(), ChildCategoryActivity.class);
                    i.putExtras(bundle);
                    fragment.startActivity(i);
                } catch (Exception ignore) { }
                return;

            case 13:
                try {
                    // If BlogActivity already sits in the task, CLEAR_TOP reuses it.
                    Intent intent = new Intent(fragment.getActivity(), BlogActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                } catch (Exception ignore) {
                }
                return;

            case 14:
                try {
                    // Builds an ACTION_SEND with the octet-stream type, a fixed recipient, subject
                    // and body. createChooser makes the system show an app picker instead of a
                    // remembered default.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("application/octet-stream");
                    i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"info@shop.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "پیشنهاد به فروشگاه نمونه");
                    i.putExtra(Intent.EXTRA_TEXT   , "پیام");
                    fragment.startActivity(Intent.createChooser(i, "ارسال ایمیل پیشنهاد به فروشگاه نمونه.."));
                } catch (Exception ignore) {
                }

                return;

            default:
                try {
                    Bundle bundle = new Bundle();
                    // Same launch as case 9, except the category id is 247.
                    bundle.putInt("IdCategory", 247);
                    Intent intent = new Intent(fragment.getActivity(), SingleShopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } catch (Exception ignore) { }
        }
    }
}
