/*
 * Plain holder of public, mutable fields for recycler views and their layout managers; it has no
 * behavior of its own, so the code that fills it decides which manager pairs with which list, and
 * every field stays null until assigned.
 */
package app.ui3;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHolder {
    public RecyclerView categoryList;
    public LinearLayoutManager firstLayoutManager;
    public LinearLayoutManager secondLayoutManager;
    public LinearLayoutManager thirdLayoutManager;
    public LinearLayoutManager fourthLayoutManager;
    public LinearLayoutManager fifthLayoutManager;
    public LinearLayoutManager sixthLayoutManager;
    public RecyclerView productList;
    public RecyclerView mainList;
    public RecyclerView newsList;
    public RecyclerView sliderList;
    public RecyclerView popularList;
    public RecyclerView commentList;
    /**
     * Grid managers get their own fields even though GridLayoutManager extends
     * LinearLayoutManager.
     */
    public GridLayoutManager firstGridLayoutManager;
    public GridLayoutManager secondGridLayoutManager;
}
