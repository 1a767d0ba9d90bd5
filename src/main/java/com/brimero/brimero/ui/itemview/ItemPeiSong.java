/*
 * Row view that shows one PeiSongListResult.PeiSongInfo as a single line of text, using the
 * item_text_view layout and the title view found in findAllViews.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.PeiSongListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemPeiSong extends BaseItemView<PeiSongListResult.PeiSongInfo> {

    private TextView mTitle;

    public ItemPeiSong(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_text_view;
    }

    @Override
    public void findAllViews() {
        mTitle = (TextView) findViewById(R.id.title);
    }

    @Override
    public void init(PeiSongListResult.PeiSongInfo data) {
        // Only dt_name is shown, and nothing else is bound, so a reused row simply gets its title
        // replaced; no image is involved, which is why loadImages is empty.
        mTitle.setText(data.dt_name);
    }

    @Override
    public void loadImages() {

    }
}
