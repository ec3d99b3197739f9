package app.sheet;

import callbacks.SheetCallback;
import com.galrolor.dorbedex.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Shows the body as a ListView; header and footer become list header and footer rows.
 */
public final class ListSheetContent implements SheetContent, AdapterView.OnItemClickListener {
    public ListView list;

    public SheetCallback dismissListener;
    public int backgroundRes;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View v = inflater.inflate(2131558558, container, false);
        // backgroundRes is read only here, so it must be set before this call.
        v.findViewById(R.id.mask).setBackgroundResource(backgroundRes);

        list = v.findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // Key events on the list go to a SheetCallback of kind 2.
        list.setOnKeyListener(new SheetCallback(2, this));
        return v;
    }

    @Override
    public View getView() {
        // Returns the list, not the inflated root, so Sheet pads the list itself. Null before
        // createView.
        return list;
    }

    /**
     * Adds a View to the {@link android.widget.ListView} located at the top of the Sheet.
     *
     * @param header View for be added as a header.
     */
    @Override
    public void addHeader(View header) {
        // A null header adds nothing; so does a null footer below.
        if (header == null) {
            return;
        }

        list.addHeaderView(header);
    }

    /**
     * Adds a View to the {@link android.widget.ListView} located at the bottom of the Sheet.
     *
     * @param footer View for be added as a footer.
     */
    @Override
    public void addFooter(View footer) {
        if (footer == null) {
            return;
        }

        list.addFooterView(footer);
    }

    @Override
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    @Override
    public void setDismissListener(SheetCallback listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
