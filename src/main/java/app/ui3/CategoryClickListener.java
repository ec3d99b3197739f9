/*
 * Click handler for a category screen that starts one of two screens, chosen by a mode fixed at
 * construction. Mode 0 starts SingleShopActivity and any other mode starts ChildCategoryActivity.
 * Each branch puts a fixed integer under "IdCategory" in a Bundle and starts the target with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.ui3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.ChildCategoryActivity;
import com.galrolor.dorbedex.Activities.ParentCategoryActivity;
import com.galrolor.dorbedex.Activities.SingleShopActivity;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor. 0 selects the shop screen, and every other value selects the
     * child-category screen.
     */
    public final int mode;


    public final ParentCategoryActivity activity;




    public CategoryClickListener(ParentCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                try {
                    Bundle args = new Bundle();
                    // The shop branch passes -100 as the category id, while the other branch
                    // passes 361.
                    args.putInt("IdCategory", -100);
                    Intent i = new Intent(this.activity, SingleShopActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);/*  clear the activities above the target*/
                    i.putExtras(args);
                    this.activity.startActivity(i);
                } catch (Exception e) { }
                break;
            default:
                try {
                    Bundle args = new Bundle();
                    args.putInt("IdCategory", 361);
                    Intent i = new Intent(this.activity, ChildCategoryActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);/*  clear the activities above the target*/
                    i.putExtras(args);
                    this.activity.startActivity(i);
                } catch (Exception e) { }
                break;
        }
    }
}
