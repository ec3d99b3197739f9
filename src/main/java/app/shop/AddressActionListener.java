/*
 * Handles clicks on the three buttons of an address row, and the mode that AddressAdapter fixed
 * when binding the row picks the action. Mode 0 copies the address fields into the static AppState
 * and opens ModifyBasketBuyActivity. Mode 1 opens InfoBuyBasketActivity with the address id as an
 * extra. Any other mode shows a yes/no dialog whose positive button gets a DialogClickHandler
 * holding this listener. The listener reads adapter.items at click time, so position must still
 * index the same address then.
 */
package app.shop;

import android.content.Intent;
import android.view.View;

import app.state.AppState;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;

import com.galrolor.dorbedex.Activities.InfoBuyBasketActivity;
import com.galrolor.dorbedex.Activities.ModifyBasketBuyActivity;
import com.galrolor.dorbedex.Model.AddressViewModel;

import java.util.List;

public final class AddressActionListener implements View.OnClickListener {
    /**
     * AddressAdapter passes 0 for edit, 1 for info and 2 for delete, and every value other than 0
     * or 1 reaches the dialog branch.
     */
    public final int mode;
    public final AddressAdapter adapter;
    /**
     * Index into adapter.items, taken when the row was bound and used unchanged when the click
     * arrives.
     */
    public final int position;

    public AddressActionListener(AddressAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0: edit the address, 1: continue with the address, otherwise: confirm deletion
        switch (mode) {
            case 0: {
                AddressAdapter adapter = this.adapter;
                List items = adapter.items;
                int position = this.position;
                AppState.city = ((AddressViewModel) items.get(position)).getCity();
                AppState.state = ((AddressViewModel) items.get(position)).getState();
                AppState.stateCode = ((AddressViewModel) items.get(position)).getStateCode();
                // selectedIndex is reset to -1 on both the edit and the continue path, before the
                // new activity starts.
                AppState.selectedIndex = -1;
                AppState.postalCode = ((AddressViewModel) items.get(position)).getCodPosti();
                AppState.address = ((AddressViewModel) items.get(position)).getAddress();
                AppState.addressId = ((AddressViewModel) items.get(position)).getId();
                Intent intent = new Intent(adapter.context, ModifyBasketBuyActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android return to an existing
                // ModifyBasketBuyActivity in the task and finish the activities above it, instead
                // of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adapter.context.startActivity(intent);
                return;
            }
            case 1: {
                AppState.selectedIndex = -1;
                AddressAdapter adapter;
                Intent intent = new Intent((adapter = this.adapter).context, InfoBuyBasketActivity.class);
                // The receiving activity has to read the same "IdAddress" key to get this id.
                intent.putExtra("IdAddress", ((AddressViewModel) adapter.items.get(this.position)).getId());
                adapter.context.startActivity(intent);
                return;
            }
            default:
                // An exception while building or showing the dialog is caught and dropped, so a
                // failed delete prompt leaves the screen as it was.
                try {
                    androidx.appcompat.app.AlertDialog.Builder callback = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context, 2132017173);
                    String message = "آیا می خواهید این آدرس را حذف کنید؟";
                    callback.setMessage(message);
                    int iconId = 2131755008;
                    callback.setIcon(iconId);
                    String positiveText = "بله";
                    // The handler keeps a reference to this listener, so the positive action can
                    // reach adapter and position; the negative button's listener is given no
                    // reference.
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(9, this);
                    callback.setPositiveButton(positiveText, dialogClickHandler);
                    String negativeText = "تمایلی ندارم";
                    CancelDialogListener cancelDialogListener = new CancelDialogListener(14);
                    callback.setNegativeButton(negativeText, cancelDialogListener);
                    callback.create().show();
                    return;
                } catch (Exception e) {
                }
        }
    }
}
