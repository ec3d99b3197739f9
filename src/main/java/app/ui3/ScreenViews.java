/*
 * Holds mutable view references for one screen; every field starts null until assigned.
 */
package app.ui3;

public final class ScreenViews {
    public dialogs.LoadingDialog adapter;
    public android.widget.LinearLayout container;
    public in.srain.cube.views.ptr.PtrClassicFrameLayout ptrLayout;
    public android.widget.TextView textView;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
}
