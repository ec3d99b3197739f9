/*
 * Opens or closes the end-side drawer of the static ParentActivity.drawerLayout when a view is
 * clicked. Modes 0 and 1 both switch the drawer between open and closed. Mode 0 swallows any
 * exception, and mode 1 lets it reach the caller. Any other mode does nothing. Because the layout
 * is static, every instance acts on whichever drawer was last stored there.
 */
package app.ui3;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galrolor.dorbedex.Activities.ParentActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. It picks between the guarded toggle, the unguarded toggle and no
     * action.
     */
    public final int mode;


    public DrawerToggleClickListener(int mode) {
        this.mode = mode;
    }


    private final void ignoreFirstClick(View view) { } private final void ignoreSecondClick(View view) { } private final void ignoreThirdClick(View view) { } private final void ignoreFourthClick(View view) { } private final void ignoreFifthClick(View view) { } private final void ignoreSixthClick(View view) { } private final void ignoreSeventhClick(View view) { }

    @Override
    public final void onClick(View view) {
        // 8388613 is Gravity.END: toggles the end-side drawer
        switch (this.mode) {
            case 0:
                try {
                    // With no end drawer isDrawerOpen is false, so openDrawer runs. closeDrawer
                    // runs only when the end drawer is open.
                    if (ParentActivity.drawerLayout.isDrawerOpen(8388613))
                        ParentActivity.drawerLayout.closeDrawer(8388613);
                    else
                        ParentActivity.drawerLayout.openDrawer(8388613);
                } catch (Exception e) { }
                break;
            case 1:
                {
                    // The same toggle without a try, so a null drawerLayout throws to the click
                    // dispatcher.
                    if (ParentActivity.drawerLayout.isDrawerOpen(8388613))
                        ParentActivity.drawerLayout.closeDrawer(8388613);
                    else
                        ParentActivity.drawerLayout.openDrawer(8388613);
                }
                break;
            // Unknown modes leave the drawer untouched.
            default:
                break;
        }
    }
}
