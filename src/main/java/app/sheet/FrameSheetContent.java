package app.sheet;

import callbacks.SheetCallback;
import com.galrolor.dorbedex.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the caller's content layout between separate header and footer containers.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class FrameSheetContent implements SheetContent {
    public View contentView;

    public ViewGroup footerContainer;
    public ViewGroup headerContainer;

    public SheetCallback dismissListener;
    public int backgroundRes;
    public int contentRes;

    public FrameSheetContent(int contentRes) {
        this.contentRes = contentRes;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View v = inflater.inflate(2131558566, container, false);
        // backgroundRes is read only here, so it must be set before this call.
        v.findViewById(R.id.mask).setBackgroundResource(backgroundRes);

        final ViewGroup sheetContainer = v.findViewById(R.id.sheetContainer);
        sheetContainer.setOnKeyListener(new SheetCallback(3, this));
        // container only supplies layout params here; the view is attached to sheetContainer on
        // the next line.
        contentView = inflater.inflate(contentRes, container, false);
        sheetContainer.addView(contentView);

        headerContainer = v.findViewById(R.id.headerContainer);
        footerContainer = v.findViewById(R.id.footerContainer);

        return v;
    }

    @Override
    public View getView() {
        // Returns the inner content, not the inflated root, so Sheet pads it. Null before
        // createView.
        return contentView;
    }

    /**
     * Adds a header View at the top of the Sheet
     *
     * @param header View for be added as a header.
     * @see SheetContent#addFooter(View)
     */
    @Override
    public void addHeader(View header) {
        if (header == null) {
            return;
        }

        // Each call appends, so several headers stack in call order.
        headerContainer.addView(header);
    }

    /**
     * Adds a footer View at the bottom bottom of the Sheet
     *
     * @param footer View for be added as a footer. If null, nothing is added.
     * @see SheetContent#addHeader(View)
     */
    @Override
    public void addFooter(View footer) {
        if (footer == null) {
            return;
        }

        footerContainer.addView(footer);
    }

    @Override
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    @Override
    public void setDismissListener(SheetCallback listener) {
        this.dismissListener = listener;
    }
}
