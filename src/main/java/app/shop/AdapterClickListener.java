/*
 * Routes clicks on rows of several list adapters to the matching screen. Each listener stores the
 * adapter that created it, the row position and an action code. onClick switches on the code,
 * casts the adapter to the class that code expects, reads the row's model from that adapter's
 * items, and starts an activity with the row id in an extras bundle. Category rows choose a
 * sub-category screen or a shop screen by child count, order and product rows open their detail
 * pages, and menu rows route by menu id, some through a status check. Most branches catch and drop
 * any exception, so a failed click does nothing.
 */
package app.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galrolor.dorbedex.Activities.AboutActivity;
import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.BlogActivity;
import com.galrolor.dorbedex.Activities.CallUsActivity;
import com.galrolor.dorbedex.Activities.ChatActivity;
import com.galrolor.dorbedex.Activities.ChildCategoryActivity;
import com.galrolor.dorbedex.Activities.EtebarHedieActivity;
import com.galrolor.dorbedex.Activities.FaktorActivity;
import com.galrolor.dorbedex.Activities.FavoritesActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.HelpActivity;
import com.galrolor.dorbedex.Activities.InfoFaktorActivity;
import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.LastSeenProductActivity;
import com.galrolor.dorbedex.Activities.MessageActivity;
import com.galrolor.dorbedex.Activities.OrderrActivity;
import com.galrolor.dorbedex.Activities.OrderrCustomerActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.ParentCategoryActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.ProfileActivity;
import com.galrolor.dorbedex.Activities.RulesActivity;
import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Activities.SocialActivity;
import com.galrolor.dorbedex.Activities.TrustSipasActivity;
import com.galrolor.dorbedex.Activities.UserWebSipasActivity;
import com.galrolor.dorbedex.Activities.ticketActivity;
import com.galrolor.dorbedex.Class.ClickableViewPager;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.FaktorViewModel;
import com.galrolor.dorbedex.Model.MenuModel;
import com.galrolor.dorbedex.Model.ProductModel;
import com.galrolor.dorbedex.Model.SocialViewModel;

import java.util.ArrayList;

import alert.AlertParams;
import app.dialog.CallbackHolder;
import app.settings.PreferenceStore;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick and must fit owner's concrete class: most branches cast owner
   * before their try block, so a mismatch throws ClassCastException out of onClick.
   */
  public final int action;
  /**
   * Held as the base adapter type; each branch downcasts it to reach that adapter's items list and
   * its context or activity.
   */
  public final RecyclerView.Adapter owner;
  /**
   * Bind-time index into the owner's items list. It is final, so it is not updated if the list
   * changes after the listener is created.
   */
  public final int position;
  
  public AdapterClickListener(RecyclerView.Adapter owner, int position, int action) {
    this.action = action;
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public void onClick(View view) {
    // The default label sits before case 10, but Java matches labels by value, so default still
    // runs only for codes other than 0 through 11.
    switch (action) {
      case 0: {
        // MultiTypeAdapter2 rows are cast to CategoryParent here and in case 4, to FaktorViewModel
        // in cases 5 and 6, and to ProductModel in case 9, so the action code must match the row
        // type stored at this position.
        MultiTypeAdapter2 adapter4 = (MultiTypeAdapter2) owner;

        try {
          // The row's category id is appended unchanged as the last query value of a fixed
          // address, and ACTION_VIEW hands the result to whichever installed app handles web
          // links.
          Uri uri = Uri.parse("https://shop.example/index.php?route=extension/simple_blog/article/view&simple_blog_article_id=" + String.valueOf(((CategoryParent) adapter4.items.get(position)).getId()));
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          adapter4.context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      }
      case 1: {
        int position6 = position;
        HomeListAdapter adapter3 = (HomeListAdapter) owner;

        try {
          // A child count above zero means the category has sub-categories. Example: count 3 opens
          // ChildCategoryActivity with IdCategory set, while count 0 or any negative count opens
          // SingleShopActivity with the same extra.
          if (((CategoryParent) adapter3.items.get(position6)).getNumberChild() > 0) {
            Bundle mBundle3 = new Bundle();
            mBundle3.putInt("IdCategory", ((CategoryParent) adapter3.items.get(position6)).getId());
            Intent in = new Intent(adapter3.context, ChildCategoryActivity.class);
            in.putExtras(mBundle3);
            adapter3.context.startActivity(in);
          } else {
            Bundle mBundle4 = new Bundle();
            mBundle4.putInt("IdCategory", ((CategoryParent) adapter3.items.get(position6)).getId());
            Intent in = new Intent(adapter3.context, SingleShopActivity.class);
            // With CLEAR_TOP, if SingleShopActivity is already in the task, the activities above
            // it are removed rather than a new copy being stacked on top. The child-category path
            // does not set this flag.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtras(mBundle4);
            adapter3.context.startActivity(in);
          }
        } catch (Exception e) {
        }
        break;
      }
      case 2: {
        int position3 = position;
        // Same category routing as case 1, but CategoryMenuAdapter provides an activity field
        // rather than a context to build and start the intent.
        CategoryMenuAdapter adapter2 = (CategoryMenuAdapter) owner;

        try {
          if (((CategoryParent) adapter2.items.get(position3)).getNumberChild() > 0) {
            Bundle mBundle1 = new Bundle();
            mBundle1.putInt("IdCategory", ((CategoryParent) adapter2.items.get(position3)).getId());
            Intent in = new Intent(adapter2.activity, ChildCategoryActivity.class);
            in.putExtras(mBundle1);
            adapter2.activity.startActivity(in);
          } else {
            Bundle mBundle2 = new Bundle();
            mBundle2.putInt("IdCategory", ((CategoryParent) adapter2.items.get(position3)).getId());
            Intent in = new Intent(adapter2.activity, SingleShopActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtras(mBundle2);
            adapter2.activity.startActivity(in);
          }
        } catch (Exception e) {
        }
        break;
      }
      case 3: {
        int position5 = position;
        // Same routing as case 1, taking the items and the context from a RevealCategoryAdapter.
        RevealCategoryAdapter adapter = (RevealCategoryAdapter) owner;

        try {
          if (((CategoryParent) adapter.items.get(position5)).getNumberChild() > 0) {
            Bundle mBundle9 = new Bundle();
            mBundle9.putInt("IdCategory", ((CategoryParent) adapter.items.get(position5)).getId());
            Intent in = new Intent(adapter.context, ChildCategoryActivity.class);
            in.putExtras(mBundle9);
            adapter.context.startActivity(in);
          } else {
            Bundle mBundle10 = new Bundle();
            mBundle10.putInt("IdCategory", ((CategoryParent) adapter.items.get(position5)).getId());
            Intent in = new Intent(adapter.context, SingleShopActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtras(mBundle10);
            adapter.context.startActivity(in);
          }
        } catch (Exception e) {
        }
        break;
      }
      case 4: {
        int position7 = position;
        // Same routing as case 1, reading CategoryParent rows from a MultiTypeAdapter2.
        MultiTypeAdapter2 adapter7 = (MultiTypeAdapter2) owner;

        try {
          if (((CategoryParent) adapter7.items.get(position7)).getNumberChild() > 0) {
            Bundle mBundle5 = new Bundle();
            mBundle5.putInt("IdCategory", ((CategoryParent) adapter7.items.get(position7)).getId());
            Intent in = new Intent(adapter7.context, ChildCategoryActivity.class);
            in.putExtras(mBundle5);
            adapter7.context.startActivity(in);
          } else {
            Bundle mBundle6 = new Bundle();
            mBundle6.putInt("IdCategory", ((CategoryParent) adapter7.items.get(position7)).getId());
            Intent in = new Intent(adapter7.context, SingleShopActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtras(mBundle6);
            adapter7.context.startActivity(in);
          }
        } catch (Exception e) {
        }
        break;
      }
      case 5: {
        MultiTypeAdapter2 adapter5 = (MultiTypeAdapter2) owner;

        try {
          Bundle mBundle7 = new Bundle();
          // Passes the order id under IdOrder to InfoFaktorActivity; case 6 builds the identical
          // intent from the same adapter type.
          mBundle7.putInt("IdOrder", ((FaktorViewModel) adapter5.items.get(position)).getId());
          Intent in = new Intent(adapter5.context, InfoFaktorActivity.class);
          in.putExtras(mBundle7);
          adapter5.context.startActivity(in);
        } catch (Exception e) {
        }
        break;
      }
      case 6: {
        MultiTypeAdapter2 adapter6 = (MultiTypeAdapter2) owner;

        try {
          Bundle mBundle8 = new Bundle();
          mBundle8.putInt("IdOrder", ((FaktorViewModel) adapter6.items.get(position)).getId());
          Intent in = new Intent(adapter6.context, InfoFaktorActivity.class);
          in.putExtras(mBundle8);
          adapter6.context.startActivity(in);
        } catch (Exception e) {
        }
        break;
      }
      case 7:
        try {
          // Builds a dialog through CallbackHolder and shows it. The positive-button handler is
          // given this listener, whose public owner and position fields identify the row. Here the
          // InviteAdapter cast sits inside the try, so a wrong owner type is swallowed instead of
          // thrown.
          CallbackHolder builder = new CallbackHolder(((InviteAdapter) owner).context, 2132017173);
          AlertParams alert = (AlertParams) builder.payload;
          alert.message = "\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f";
          alert.iconId = 2131755008;
          builder.setPositiveButton("\u0628\u0644\u0647", new DialogClickHandler(13, this));
          builder.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new CancelDialogListener(18));
          builder.buildDialog().show();
        } catch (Exception e) {
        }
        break;
      case 8: {
        CategoryMenuAdapter adapter1 = (CategoryMenuAdapter) owner;
        // The menu id comes from the row's MenuModel and is read before the try block, so an
        // out-of-range position or a wrong row type throws from onClick rather than being dropped.
        int mType = ((MenuModel) ((ArrayList) adapter1.items)
                .get(position)).id;
        // The adapter's activity serves as the Context for every intent and status lookup in this
        // branch.
        Context menuContext = (ParentActivity) adapter1.activity;
        // Set to 1 only by menu ids 10 and 16, which close the current screen once the new one has
        // been started.
        int finishCurrent = 0;

        try {
          Intent in;
          // entries that need a signed-in user open the login screen otherwise
          if (mType != 44) {
            // Ids 44 and 50 are tested before the switch. Id 44 opens OrderrCustomerActivity only
            // when the status is 2, and id 50 always opens GoToLoginActivity.
            if (mType != 50) {
              switch (mType) {
                case 1:
                  // Ids 1, 4, 11, 13, 21 and 44 call PreferenceStore.getStatus on each click. Only
                  // the value 2 opens the requested screen; any other value opens
                  // GoToLoginActivity. Example: id 4 opens OrderrActivity with status 2 and
                  // GoToLoginActivity with status 0.
                  if (PreferenceStore.getStatus(menuContext) == 2) {
                    in = new Intent(menuContext, FaktorActivity.class);
                    break;
                  }
                  in = new Intent(menuContext, GoToLoginActivity.class);
                  break;
                case 2:
                  in = new Intent(menuContext, FavoritesActivity.class);
                  break;
                case 3:
                  in = new Intent(menuContext, MessageActivity.class);
                  break;
                case 4:
                  if (PreferenceStore.getStatus(menuContext) == 2) {
                    in = new Intent(menuContext, OrderrActivity.class);
                    break;
                  }
                  in = new Intent(menuContext, GoToLoginActivity.class);
                  break;
                // Ids 3 and 5 both open MessageActivity.
                case 5:
                  in = new Intent(menuContext, MessageActivity.class);
                  break;
                case 6:
                  in = new Intent(menuContext, RulesActivity.class);
                  break;
                case 7:
                  in = new Intent(menuContext, HelpActivity.class);
                  break;
                case 8:
                  in = new Intent(menuContext, AboutActivity.class);
                  break;
                case 9:
                  in = new Intent(menuContext, BasketBuyActivity.class);
                  break;
                case 10:
                  in = new Intent(menuContext, Profile2Activity.class);
                  // IdPage 1 is the only extra set anywhere in this switch; id 16 opens the same
                  // activity without it.
                  in.putExtra("IdPage", 1);
                  finishCurrent = 1;
                  break;
                case 11:
                  if (PreferenceStore.getStatus(menuContext) == 2) {
                    in = new Intent(menuContext, EtebarHedieActivity.class);
                    break;
                  }
                  in = new Intent(menuContext, GoToLoginActivity.class);
                  break;
                case 12:
                  in = new Intent(menuContext, ticketActivity.class);
                  break;
                case 13:
                  if (PreferenceStore.getStatus(menuContext) == 2) {
                    in = new Intent(menuContext, UserWebSipasActivity.class);
                    break;
                  }
                  in = new Intent(menuContext, GoToLoginActivity.class);
                  break;
                case 14:
                  in = new Intent(menuContext, SocialActivity.class);
                  break;
                case 15:
                  in = new Intent(menuContext, TrustSipasActivity.class);
                  break;
                case 16:
                  in = new Intent(menuContext, Profile2Activity.class);
                  finishCurrent = 1;
                  break;
                case 17:
                  in = new Intent(menuContext, ParentCategoryActivity.class);
                  break;
                case 18:
                  in = new Intent(menuContext, LastSeenProductActivity.class);
                  break;
                case 19:
                  in = new Intent(menuContext, CallUsActivity.class);
                  break;
                case 20:
                  in = new Intent(menuContext, BlogActivity.class);
                  break;
                case 21:
                  if (PreferenceStore.getStatus(menuContext) == 2) {
                    in = new Intent(menuContext, InviteFriendsActivity.class);
                    break;
                  }
                  in = new Intent(menuContext, GoToLoginActivity.class);
                  break;
                case 22:
                  in = new Intent(menuContext, ChatActivity.class);
                  break;
                // Any id not listed, including 0 and negative ids, falls back to Profile2Activity
                // and leaves finishCurrent at 0.
                default:
                  in = new Intent(menuContext, Profile2Activity.class);
                  break;
              }
            } else {
              in = new Intent(menuContext, GoToLoginActivity.class);
            }
          } else if (PreferenceStore.getStatus(menuContext) == 2) {
            in = new Intent(menuContext, OrderrCustomerActivity.class);
          } else {
            in = new Intent(menuContext, GoToLoginActivity.class);
          }
          // Every destination in this branch, including the login screen, is started with
          // CLEAR_TOP, so an existing instance in the task is brought forward and the screens
          // above it are removed.
          in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          menuContext.startActivity(in);
          // Runs after startActivity, so the next screen has already been requested before the
          // current one is finished.
          if (finishCurrent != 0) {
            ((ProfileActivity) menuContext).finish();
          }
        } catch (Exception e) {
        }
        break;
      }
      case 9: {
        MultiTypeAdapter2 adapter3 = (MultiTypeAdapter2) owner;

        try {
          Bundle mBundle = new Bundle();
          // The product id goes under IdProduct, and SingleProductActivity is started with
          // CLEAR_TOP like the shop screen.
          mBundle.putInt("IdProduct", ((ProductModel) adapter3.items.get(position)).getId());
          Intent in1 = new Intent(adapter3.context, SingleProductActivity.class);
          in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          in1.putExtras(mBundle);
          adapter3.context.startActivity(in1);
        } catch (Exception e) {
        }
        break;
      }



      // Handles every code without its own case. The owner must be a MultiTypeAdapter whose state
      // field is a ClickableViewPager, and the click moves that pager to the page at this
      // position. There is no try here, so a wrong owner or state type throws out of onClick.
      default: {
        MultiTypeAdapter adapter1 = (MultiTypeAdapter) owner;

        ((ClickableViewPager) adapter1.state)
                .setCurrentItem(position);
        break;
      }
      case 10: {
      int position2 = position;
      // Same category routing as case 1, except that the MultiTypeAdapter's context is cast to
      // FragmentActivity before it is used.
      MultiTypeAdapter adapter = (MultiTypeAdapter) owner;

      try {
        if (((CategoryParent) adapter.items.get(position2)).getNumberChild() > 0) {
          Bundle mBundle1 = new Bundle();
          mBundle1.putInt("IdCategory", ((CategoryParent) adapter.items.get(position2)).getId());
          Intent in1 = new Intent((FragmentActivity) adapter.context, ChildCategoryActivity.class);
          in1.putExtras(mBundle1);
          ((FragmentActivity) adapter.context).startActivity(in1);
        } else {
          Bundle mBundle2 = new Bundle();
          mBundle2.putInt("IdCategory", ((CategoryParent) adapter.items.get(position2)).getId());
          Intent in1 = new Intent((FragmentActivity) adapter.context, SingleShopActivity.class);
          in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          in1.putExtras(mBundle2);
          ((FragmentActivity) adapter.context).startActivity(in1);
        }
      } catch (Exception e) {
      }
      break;
      }



      case 11: {
        HomeListAdapter adapter2 = (HomeListAdapter) owner;

        try {
          // The stored link is used as is: Uri.parse does not validate it. If no installed app can
          // view it, startActivity throws ActivityNotFoundException, which the catch drops.
          String url = ((SocialViewModel) adapter2.items.get(position)).getLink();
          Intent in1 = new Intent(Intent.ACTION_VIEW);
          in1.setData(Uri.parse(url));
          adapter2.context.startActivity(in1);
        } catch (Exception e) {
        }
        break;
      }
    }
  }
}
