/*
 * Click handler for a category fragment's buttons. The index given at construction picks which
 * screen to open, and the chosen screen receives a category id in an IdCategory extra.
 */
package app.ui4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.ChildCategoryActivity;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Fragment.FragmentCategoryMain;

public final class CategoryClickListener implements View.OnClickListener {

    public final FragmentCategoryMain fragment;

    // Selects which button's action this listener performs.
    public final int index;

    public CategoryClickListener(FragmentCategoryMain fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Index 0 opens SingleShopActivity with id -100, and any other index opens
        // ChildCategoryActivity with id 361.
        switch (index) {
            case 0:
                // Any failure is swallowed, so the click silently does nothing. One example is a
                // detached fragment, where getActivity returns null.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", -100);
                    Intent intent = new Intent(fragment.getActivity(), SingleShopActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity
                    // in the task to the top and finishes the activities above it, instead of
                    // stacking a duplicate.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } catch (Exception ignore) {
                }
                return;
            default:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", 361);
                    Intent intent = new Intent(fragment.getActivity(), ChildCategoryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } catch (Exception ignore) {
                }
        }
    }
}
