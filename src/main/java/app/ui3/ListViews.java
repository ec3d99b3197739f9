/*
 * Plain public holder for one screen's list views: a LoadingDialog named adapter, a layout
 * manager, a recycler view and a pull-to-refresh frame.
 */
package app.ui3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ListViews {
    public LoadingDialog adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public PtrClassicFrameLayout refreshLayout;
}
