/*
 * Holds one list screen's views: the pull-to-refresh frame, the RecyclerView and its
 * LinearLayoutManager, a LoadingDialog, and a title TextView.
 */
package app.ui3;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dialogs.LoadingDialog;

public final class ListViewHolder {


    public PtrClassicFrameLayout refreshLayout;


    public RecyclerView recyclerView;


    public LinearLayoutManager layoutManager;


    public LoadingDialog adapter;


    public TextView titleView;
}
