/*
 * Keeps views removed from a pager for reuse, with one scrap map per view type keyed by the
 * position each view last showed. getScrapView prefers a view from the same position and otherwise
 * hands out the last-keyed one. scrapActiveViews moves tracked on-screen views into scrap and
 * trims each map. setViewTypeCount must run before the other calls, since it creates the scrap
 * maps.
 */
package com.brimero.brimero.ui.widget.autoscrollview.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

    /**
     * Parallel arrays: slot i holds an on-screen view and its type, with -1 marking an emptied
     * slot.
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    /**
     * Alias of the first scrap map, used directly when there is a single view type.
     */
    private SparseArray<View> currentScrapViews;

    /**
     * SparseArray keeps its keys sorted, so the fallback takes the highest position. With scraps
     * at 2 and 5, asking for 5 returns that view, and asking for 3 also returns the one at 5.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            View r;
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                r = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return r;
                }
            }
            // no view for this position, take the last one
            int index = size - 1;
            r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    private void trimScrapViews() {
        int mActiveViewsLength = activeViews.length;
        int typeCount = viewTypeCount;
        SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < typeCount; i++) {
            SparseArray<View> typedViews = scrapViews[i];
            // Each map keeps at most as many entries as there are active slots, dropping the
            // highest keys first: 2 slots and 5 scraps remove 3.
            int extras = typedViews.size() - mActiveViewsLength;
            int lastIndex = typedViews.size() - 1;
            for (int j = 0; j < extras; j++) {
                typedViews.remove(typedViews.keyAt(lastIndex));
                lastIndex--;
            }
        }
    }


    View getScrapView(int position, int _viewType) {
        View result;
        // With one type, the type argument is ignored; with several, an out-of-range type gets no
        // view.
        if (viewTypeCount == 1) {
            result = retrieveFromScrap(currentScrapViews, position);
        } else if (_viewType >= 0 && _viewType < scrapViews.length) {
            result = retrieveFromScrap(scrapViews[_viewType], position);
        } else {
            result = null;
        }
        return result;
    }

    void scrapActiveViews() {
        View[] mActiveViews = activeViews;
        int[] mActiveViewTypes = activeViewTypes;
        boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = currentScrapViews;

        for (int i = mActiveViews.length - 1; i >= 0; i--) {
            View victim = mActiveViews[i];
            if (victim != null) {
                int whichScrap = mActiveViewTypes[i];
                // The slot is cleared even when its type is not recycled, so such a view is simply
                // dropped.
                mActiveViews[i] = null;
                mActiveViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }
                // Keyed by slot index here, not by page position.
                scrapViews.put(i, victim);

                // Accessibility delegates exist from API 14; clearing one stops a reused view from
                // carrying its old delegate.
                if (Build.VERSION.SDK_INT >= 14) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        } else {
            SparseArray[] scrapViews = new SparseArray[viewTypeCount];
            for (int i = 0; i < viewTypeCount; ++i) {
                scrapViews[i] = new SparseArray();
            }

            this.viewTypeCount = viewTypeCount;
            this.currentScrapViews = scrapViews[0];
            this.scrapViews = scrapViews;
        }
    }

    void addScrapView(View scrap, int position, int viewType) {

        if (this.viewTypeCount == 1) {
            // A later view for the same position replaces the earlier one.
            this.currentScrapViews.put(position, scrap);
        } else {
            this.scrapViews[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }
    }


    protected boolean shouldRecycleViewType(int viewType) {
        // Negative types, such as -1, are not recycled.
        return viewType >= 0;
    }
}
