/*
 * Base for view-based pages: the constructor inflates a shared shell layout, optionally hides its
 * header, inflates the subclass's content layout into the shell's group at match-parent size, then
 * calls findAllViews on it, hides the back view and sets the title. Subclasses supply
 * getContentViewId and may override getTitle, headIsVisivility, findAllViews and request.
 * onChangePage calls request only the first time, guarded by the isRequestFinished flag.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.LoadProgressView;

public abstract class BaseMainView extends LinearLayout {

    private LoadProgressView mProgressView;
    private View mBackView;
    /**
     * 是否已发起网络请求
     */
    private boolean isRequestFinished;

    public BaseMainView(Context context) {
        super(context);
        inflate(context,R.layout.activity_base,this);
        if (!headIsVisivility()) {
            View headView = findViewById(R.id.head_id);
            headView.setVisibility(View.GONE);
        }
        mProgressView= (LoadProgressView) findViewById(R.id.progress_view_id);
        mProgressView.setLoadProgressView(mProgressView);
        View childView=inflate(context,getContentViewId(),null);
        LinearLayout.LayoutParams parms=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup mBaseViewGroup=(ViewGroup)findViewById(R.id.base_groupview_id);
        mBaseViewGroup.addView(childView, parms);
        // Called from the constructor, before subclass field initializers run, so any subclass
        // field given an initializer would be overwritten after this; subclass setup belongs
        // inside findAllViews.
        findAllViews(childView);
        mBackView= findViewById(R.id.back_view_id);
        mBackView.setVisibility(GONE);
        TextView titleView= (TextView) findViewById(R.id.title_id);
        titleView.setText(getTitle());
    }

    protected String getTitle(){
        return "";
    }

    protected void findAllViews(View rootView){

    }

    public abstract int getContentViewId();

    public void setBackViewVisivility(int visivility){
        mBackView.setVisibility(visivility);
    }
    public void setBackOnclicklistener(OnClickListener listener){
        mBackView.setOnClickListener(listener);
    }
    protected boolean headIsVisivility() {
        return true;
    }

    public void onChangePage(int position){
        // The flag is set before request runs; the position argument is ignored, and
        // setIsRequestFinished(false) lets the next onChangePage load again.
        if(!isRequestFinished) {
            isRequestFinished=true;
            request();
        }
    }

    public void request(){

    }

    public boolean isRequestFinished() {
        return isRequestFinished;
    }

    public void setIsRequestFinished(boolean isRequestFinished) {
        this.isRequestFinished = isRequestFinished;
    }

    public LoadProgressView getLoadPrView(){
        return mProgressView;
    }
}
