/*
 * Single-choice list of the eight cancellation causes in causeResIds, plus a footer with a
 * free-text input. beforeAdapterSet builds the footer and adds it before the adapter is attached,
 * and the constructor then removes it, so the list starts without it. After that, onItemClick
 * shows the footer when the last cause is tapped and hides it for any other. getCheckedPosition
 * and getOtherCouse return the chosen row and the trimmed typed text.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewCancelDd;

public class CancelDdCausesView extends BaseListView implements
        AdapterView.OnItemClickListener {
    private final int[] causeResIds = new int[]{R.string.cause_bjg,
            R.string.cause_tjyz, R.string.cause_thw, R.string.cause_kzwz,
            R.string.cause_mjtj, R.string.cause_pszh, R.string.cause_mfof,
            R.string.cause_qt};

    /**
     * This field and otherCauseInput have no initializers, so the values beforeAdapterSet sets
     * during the super constructor survive; adding = null would erase them after super returns.
     */
    private View footerView;

    private EditText otherCauseInput;

    public CancelDdCausesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setChoiceModel(ListView.CHOICE_MODE_SINGLE);
        for (int i = 0; i < causeResIds.length; ++i) {
            addItem(getResources().getString(causeResIds[i]));
        }
        getListView().setOnItemClickListener(this);

        getListView().removeFooterView(footerView);
    }

    @Override
    public boolean usesPullToRefresh() {
        return false;
    }

    @Override
    protected void beforeAdapterSet() {
        footerView = inflate(getContext(), R.layout.item_caustom_cause, null);
        otherCauseInput = (EditText) footerView
                .findViewById(R.id.other_cause_input);
        getListView().addFooterView(footerView);
    }

    public int getCheckedPosition() {
        return getListView().getCheckedItemPosition();
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_cancel_dd;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewCancelDd.class.getName();
    }

    public String getOtherCouse() {
        return otherCauseInput.getText().toString().trim();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 7 is the last of the eight causes, and the footer-count check keeps the footer
        // from being added twice.
        if (position == 7) {
            Log.d("count", getListView().getFooterViewsCount() + "");
            if (footerView != null && getListView().getFooterViewsCount() == 0)
                getListView().addFooterView(footerView);
        } else {
            if (footerView != null && getListView().getFooterViewsCount() > 0)
                getListView().removeFooterView(footerView);
        }

    }

}
