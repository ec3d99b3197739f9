/*
 * Sheet calls setBackgroundRes before createView, then addHeader, addFooter and getView, and calls
 * setDismissListener on show.
 */
package app.sheet;

import callbacks.SheetCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface SheetContent {
    View createView(LayoutInflater inflater, ViewGroup container);

    View getView();

    void addHeader(View header);

    void addFooter(View footer);

    void setBackgroundRes(int backgroundRes);

    void setDismissListener(SheetCallback listener);
}
