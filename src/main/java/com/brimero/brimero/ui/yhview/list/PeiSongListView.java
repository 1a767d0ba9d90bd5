/*
 * Lists ItemPeiSong rows and works as a one-shot picker. Tapping a row sends the PeiSongInfo at
 * that position through UiUpdateSender with the code 22, then closes the host Activity.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.resultmodel.PeiSongListResult.PeiSongInfo;
import com.brimero.brimero.ui.itemview.ItemPeiSong;

public class PeiSongListView extends BaseListView implements AdapterView.OnItemClickListener{

    public PeiSongListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getListView().setOnItemClickListener(this);
    }

    @Override
    int getItemLayoutRes() {
        
        return R.layout.item_peisong_view;
    }

    @Override
    String getItemViewClassname() {
    
        return ItemPeiSong.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        PeiSongInfo pinfo = (PeiSongInfo) getAdapter().getItem(position);
        // The picked item is sent before finish is called, so it goes out while the screen is
        // still open. The cast that follows requires the view's context to be an Activity.
        UiUpdateSender.sendUpdateWithData(getContext(),
                22,pinfo);
        ((Activity)getContext()).finish();
        
    }
    

}
