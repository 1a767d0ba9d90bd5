/*
 * Base for row views that inflate a layout into themselves and show one item of type T. Each
 * constructor inflates getItemLayoutRes() into this view and then calls findAllViews, so child
 * lookups find the inflated children. Subclasses fill those children later in init. The
 * three-argument form also keeps a parent layout and an adapter for the protected getters; with
 * the one-argument form both stay null.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;

import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

/**
 * desc 构造时加载布局并调用findAllViews
 */
public abstract class BaseItemView<T> extends LinearLayout {

    private LinearLayout mBaseLinearLayout;
    private ReflectItemAdapter mBaseListAdapter;

    public BaseItemView(Context context) {
        super(context);

        inflate(context, getItemLayoutRes(), this);
        // findAllViews runs inside this constructor, before a subclass's own field initializers,
        // so subclass view fields assigned there must have no initializer or they would be reset
        // afterwards.
        findAllViews();
    }

    public BaseItemView(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context);
        inflate(context, getItemLayoutRes(), this);

        mBaseLinearLayout = baseLinearLayout;
        mBaseListAdapter = baseListAdapter;

        findAllViews();
    }

    /**
     * desc加载布局的资源res
     */
    abstract public int getItemLayoutRes();

    /**
     * desc 初始化view
     */
    abstract public void findAllViews();

    /**
     * desc 初始化数据必须在findViews的基础上
     */
    abstract public void init(T data);

    /**
     * desc 请求图片
     */
    abstract public void loadImages();

    protected LinearLayout getmBaseLinearLayout() {
        return mBaseLinearLayout;
    }

    protected ReflectItemAdapter getBaseListAdapter() {
        return mBaseListAdapter;
    }
}
