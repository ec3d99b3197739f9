/*
 * Holds one grid screen's views together: the pull-to-refresh frame, the RecyclerView with its
 * GridLayoutManager, and a LoadingDialog.
 */
package app.ui3;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dialogs.LoadingDialog;

public final class GridListViews {


    public PtrClassicFrameLayout refreshLayout;


    public RecyclerView recyclerView;


    public LoadingDialog adapter;


    public GridLayoutManager layoutManager;
}
