/*
 * Serves as one Parcelable creator for many types, with kind deciding which type every method
 * produces. The two createFromParcel overloads and newArray must map each kind to the same class.
 * Kinds 0 through 21 are listed one by one, and any other value falls through to BundleState.
 */
package app.dispatch;

import holders.ItemHolder;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.listeners.ListenerItem;
import app.listeners.ListenerSet;
import app.immutable.PersistentList;
import app.immutable.PersistentListBuilder;

import widget.WidgetSavedState;
import widget.WidgetState;

public final class SnapshotParcelCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Reads an int count and then that many values, gathering them in parcel order through a
     * builder over the empty persistent list and building once at the end; a count of 2, for
     * example, yields a list of the two values in the order they were written.
     */
    public static EtebarHedieClickListener readValueList(Parcel in, ClassLoader loader) {
        // A null loader is replaced with the loader of this class before any value is read.
        if (loader == null) {
            loader = SnapshotParcelCreator.class.getClassLoader();
        }
        int size = in.readInt();
        // A count of 0 returns a listener made with no list; a negative count skips the loop and
        // gets a list built from nothing.
        if (size == 0) {
            return new EtebarHedieClickListener();
        }
        PersistentList persistentList = PersistentList.EMPTY;
        PersistentListBuilder persistentListBuilder = persistentList.builder();
        for (int i = 0; i < size; i++) {
            persistentListBuilder.add(in.readValue(loader));
        }
        return new EtebarHedieClickListener(persistentListBuilder.build());
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        // Each branch must read the parcel exactly as the matching type wrote it; every
        // constructor gets the loader except RatingInfo's.
        switch (this.kind) {
            case 0:
                return readValueList(in, loader);
            case 1:
                return new ListenerItem(in, loader);
            case 2:
                return new ListenerSet(in, loader);
            case 3:
                return new items.ItemState(in, loader);
            case 4:
                return new items.ItemStore(in, loader);
            case 5:
                return new groups.LocalGroup(in, loader);
            case 6:
                return new ItemHolder(in, loader);
            case 7:
                return new notes.NoteEntry(in, loader);
            case 8:
                return new notes.NoteList(in, loader);
            case 9:
                return new quiz.QuizResult(in, loader);
            case 10:
                return new rating.RatingInfo(in);
            case 11:
                return new tables.TableState(in, loader);
            case 12:
                return new views.ViewState(in, loader);
            case 13:
                return new androidx.fragment.app.B_2(in, loader);
            case 14:
                return new androidx.viewpager.widget.k_2(in, loader);
            case 15:
                // On API 24 and later the two-argument constructor does all the reading; before
                // that, the one-argument constructor runs first and then two ints and a parcelable
                // are read in that order, which has to match the order they were written.
                if (Build.VERSION.SDK_INT >= 24) {
                    return new savedstate.SavedState(in, loader);
                }
                savedstate.SavedState savedState = new savedstate.SavedState(in);
                savedState.intA = in.readInt();
                savedState.intB = in.readInt();
                // This read passes a null loader even though this method was given one.
                savedState.parcelable = in.readParcelable(null);
                return savedState;
            case 16:
                // This kind holds nothing but a super state that has to be absent: a null read
                // returns the shared EMPTY instance, and anything else throws
                // IllegalStateException.
                if (in.readParcelable(loader) == null) {
                    return emptystate.EmptySavedState.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            case 17:
                return new WidgetState(in, loader);
            case 18:
                return new WidgetSavedState(in, loader);
            case 19:
                return new pager.PagerState(in, loader);
            case 20:
                return new scroll.ScrollState(in, loader);
            case 21:
                return new chips.ChipState(in, loader);
            default:
                return new bundles.BundleState(in, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a null-filled array of the given size; the mapping from kind to class mirrors
        // createFromParcel, and kind 16 uses EmptySavedState even though parsing only returns its
        // shared EMPTY instance.
        switch (this.kind) {
            case 0:
                return new EtebarHedieClickListener[size];
            case 1:
                return new ListenerItem[size];
            case 2:
                return new ListenerSet[size];
            case 3:
                return new items.ItemState[size];
            case 4:
                return new items.ItemStore[size];
            case 5:
                return new groups.LocalGroup[size];
            case 6:
                return new ItemHolder[size];
            case 7:
                return new notes.NoteEntry[size];
            case 8:
                return new notes.NoteList[size];
            case 9:
                return new quiz.QuizResult[size];
            case 10:
                return new rating.RatingInfo[size];
            case 11:
                return new tables.TableState[size];
            case 12:
                return new views.ViewState[size];
            case 13:
                return new androidx.fragment.app.B_2[size];
            case 14:
                return new androidx.viewpager.widget.k_2[size];
            case 15:
                return new savedstate.SavedState[size];
            case 16:
                return new emptystate.EmptySavedState[size];
            case 17:
                return new WidgetState[size];
            case 18:
                return new WidgetSavedState[size];
            case 19:
                return new pager.PagerState[size];
            case 20:
                return new scroll.ScrollState[size];
            case 21:
                return new chips.ChipState[size];
            default:
                return new bundles.BundleState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 0:
                // readValueList swaps this null for the class's own loader, while the constructors
                // below receive null as it is.
                return readValueList(in, null);
            case 1:
                return new ListenerItem(in, null);
            case 2:
                return new ListenerSet(in, null);
            case 3:
                return new items.ItemState(in, null);
            case 4:
                return new items.ItemStore(in, null);
            case 5:
                return new groups.LocalGroup(in, null);
            case 6:
                return new ItemHolder(in, null);
            case 7:
                return new notes.NoteEntry(in, null);
            case 8:
                return new notes.NoteList(in, null);
            case 9:
                return new quiz.QuizResult(in, null);
            case 10:
                return new rating.RatingInfo(in);
            case 11:
                return new tables.TableState(in, null);
            case 12:
                return new views.ViewState(in, null);
            case 13:
                return new androidx.fragment.app.B_2(in, null);
            case 14:
                return new androidx.viewpager.widget.k_2(in, null);
            case 15:
                if (Build.VERSION.SDK_INT >= 24) {
                    return new savedstate.SavedState(in, null);
                }
                savedstate.SavedState savedState = new savedstate.SavedState(in);
                savedState.intA = in.readInt();
                savedState.intB = in.readInt();
                savedState.parcelable = in.readParcelable(null);
                return savedState;
            case 16:
                if (in.readParcelable(null) == null) {
                    return emptystate.EmptySavedState.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            case 17:
                return new WidgetState(in, null);
            case 18:
                return new WidgetSavedState(in, null);
            case 19:
                return new pager.PagerState(in, null);
            case 20:
                return new scroll.ScrollState(in, null);
            case 21:
                return new chips.ChipState(in, null);
            default:
                return new bundles.BundleState(in, null);
        }
    }

    /**
     * Fixed at construction, so an instance always produces the same type.
     */
    public final int kind;

    public SnapshotParcelCreator(int kind) {
        this.kind = kind;
    }
}
