/*
 * Binds one editable rating row to an `AddressInfo` object and writes every user edit straight
 * back into that same object. `init` keeps a reference to the object, then fills an image, a name,
 * three star bars, a text box and a checkbox from its fields and registers this view as the
 * listener for all of them. Each listener then copies the new value into the matching field, so
 * the object always reflects what is on screen.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.model.AddressInfo;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.widget.OnStarClickListener;
import com.brimero.brimero.ui.widget.StarsPj;
import com.brimero.brimero.util.ImageUtils;

public class ItemViewDiscussion extends BaseItemView<AddressInfo> implements TextWatcher, CompoundButton.OnCheckedChangeListener,OnStarClickListener {
    private ImageView mImageView;
    private TextView mName;
    private StarsPj mStarts1;
    private StarsPj mStarts2;
    private StarsPj mStarts3;
    private EditText mCommentEditext;
    private CheckBox mCheckBox;
    /**
     * The object bound by the last `init`; every listener below writes into it.
     */
    private AddressInfo mDiscussionInfo;

    public ItemViewDiscussion(Context context, LinearLayout baseListView, ReflectItemAdapter adapter) {
        super(context, baseListView, adapter);
    }

    @Override
    public void findAllViews() {
        mImageView = (ImageView) findViewById(R.id.left_icon);
        mName = (TextView) findViewById(R.id.name);
        mStarts1 = (StarsPj) findViewById(R.id.stars1);
        mStarts2 = (StarsPj) findViewById(R.id.stars2);
        mStarts3 = (StarsPj) findViewById(R.id.stars3);
        mCommentEditext = (EditText) findViewById(R.id.comment_edittext);
        mCheckBox = (CheckBox) findViewById(R.id.add_to_comment_lib);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_layout_discussion;
    }

    @Override
    public void init(final AddressInfo discussionInfo) {
        this.mDiscussionInfo = discussionInfo;
        // The image URL comes from the `zipcode` field and the shown name from the `phone` field.
        ImageUtils.loadNetworkImage(discussionInfo.getZipcode(), mImageView);
        mName.setText(discussionInfo.getPhone());
        // Star bars 1, 2 and 3 are fed from `priority`, `quantity` and `score`, and `onClick`
        // writes them back in that same order.
        mStarts1.setCount(discussionInfo.getPriority());
        mStarts2.setCount(discussionInfo.getQuantity());
        mStarts3.setCount(discussionInfo.getScore());
        mStarts1.setOnStarClickListener(this);
        mStarts2.setOnStarClickListener(this);
        mStarts3.setOnStarClickListener(this);
        // The text is set before the watcher is added, so the initial fill does not call
        // `setAddress`.
        mCommentEditext.setText(discussionInfo.getAddress());
        mCommentEditext.addTextChangedListener(this);
        mCheckBox.setChecked(discussionInfo.isDefaultAddress());
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void loadImages() {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both this and `onTextChanged` store the full current text, so the stored address equals
        // the field after each edit.
        mDiscussionInfo.setAddress(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mDiscussionInfo.setAddress(s.toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mDiscussionInfo.setDefaultAddress(isChecked);
    }

    /**
     * Matches the clicked star bar by identity and stores its new count; a bar that is none of the
     * three is ignored.
     */
    @Override
    public void onClick(StarsPj starsPj,int count) {
        if(starsPj==mStarts1){
            mDiscussionInfo.setPriority(count);
        }else if(starsPj==mStarts2){
            mDiscussionInfo.setQuantity(count);
        }else if(starsPj==mStarts3){
            mDiscussionInfo.setScore(count);
        }
    }
}
