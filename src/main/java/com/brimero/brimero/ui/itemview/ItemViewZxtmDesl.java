/*
 * Binds one product of a special sale list into a row whose layout depends on whether the
 * containing SaleListView reports isSale(). For products not yet on sale, init shows the opening
 * day and time and wires the alarm button. Tapping that button runs onClick, which toggles an
 * AlarmScheduler alarm at the product's begin_time for its special_id. For products on sale, init
 * instead shows the time left until end_time as two-digit days and hours. findAllViews must run
 * before init, since init and onClick use the view fields it fills.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.ZxtmPdListReuslt;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.yhview.list.SaleListView;
import com.brimero.brimero.util.AlarmScheduler;
import com.brimero.brimero.util.DateUtils;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.StringUtils;

import java.text.ParseException;

/**
 * 专场商品item：未开售时显示开售时间和提醒按钮，在售时显示剩余时间
 */
public class ItemViewZxtmDesl extends BaseItemView<ZxtmPdListReuslt.ZxtmPdInfo> implements View.OnClickListener {


    private ImageView mImage;
    private TextView mPdDesc;
    private TextView mPrice;
    private YhButton mAlarmBtn;
    private TextView mOpenTime;

    private View mNoOpenLayout;
    private TextView mRBtime;


    public ItemViewZxtmDesl(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter adapter) {
        super(context, baseLinearLayout, adapter);
    }

    /**
     * Turns a whole-day count into the prefix put before the opening time: 0, 1 and 2 each map to
     * their own fixed literal, and any other count is written as its number, so 5 becomes "5".
     */
    private String getDayStr(int days) {

        if (days == 0) {
            return "";
        } else if (days == 1) {
            return "";
        } else if (days == 2) {
            return "";
        }

        return days + "";
    }

    @Override
    public void findAllViews() {
        mAlarmBtn = (YhButton) findViewById(R.id.item_zxtm_deal_alram_btn);
        mOpenTime = (TextView) findViewById(R.id.item_zxtm_deal_open_time);
        mImage = (ImageView) findViewById(R.id.item_image);
        mPdDesc = (TextView) findViewById(R.id.item_desc_tv1);
        mPrice = (TextView) findViewById(R.id.item_price);
        mNoOpenLayout = findViewById(R.id.item_zxtm_deal_no_open_layout);
        mRBtime = (TextView) findViewById(R.id.item_zxtm_deal_right_time);

    }

    @Override
    public void loadImages() {

    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_zxtm_deal;
    }

    @Override
    public void init(ZxtmPdListReuslt.ZxtmPdInfo data) {
        // The cast requires the container passed to the constructor to be a SaleListView; any
        // other LinearLayout throws ClassCastException here.
        boolean isInSale = ((SaleListView) getmBaseLinearLayout()).isSale();//是否是在售商品

        // Both panels are set on every bind, so a row that switches state never shows both at
        // once.
        mNoOpenLayout.setVisibility(isInSale ? View.GONE : View.VISIBLE);
        mRBtime.setVisibility(isInSale ? View.VISIBLE : View.GONE);

        mPdDesc.setText(data.name);
        mPrice.setText("" + StringUtils.formatPrice(data.promotion_price));
        ImageUtils.loadNetworkImage(data.image_default_m, mImage);

        String beginTime = DateUtils.secondsToMillis(data.begin_time);
        String endTime = DateUtils.secondsToMillis(data.end_time);

        if (!isInSale) {
            //未开市

            int days = 0;
            // If either date fails to parse, the exception is only printed and days stays 0, so
            // the text falls back to the day-0 prefix.
            try {
                days = DateUtils.daysBetween(DateUtils.formatDateTime("" + System.currentTimeMillis()),
                        DateUtils.formatDateTime(beginTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String time = DateUtils.formatTime(beginTime);

            mOpenTime.setText(getDayStr(days) + time);

            mAlarmBtn.setOnBtnClickListener(this);
            // The product rides on the button's tag so that onClick, shared by every row, can tell
            // which product was tapped.
            mAlarmBtn.getButton().setTag(data);

            // The alarm state is looked up by special_id alone, and the button text is set from it
            // on each bind.
            boolean isAlarm = UserSession.getInstance(getContext()).isAlarmEnabled(data.special_id);
            if (isAlarm) {
                mAlarmBtn.setBtnText("");
            } else {
                mAlarmBtn.setBtnText("");
            }

        } else {
            //在售

            long endLongTime = Long.parseLong(endTime);
            // Remaining seconds, then whole days and leftover whole hours; for example 200,000,000
            // ms left gives 200,000 s, day = 2 (172,800 s) and hour = 27,200 / 3600 = 7, shown as
            // "02" and "07".
            int time = (int) ((endLongTime - System.currentTimeMillis()) / 1000);

            int day = time / (24 * 60 * 60);
            String dayStr = day < 10 ? ("0" + day) : String.valueOf(day);

            int hour = (time - 60 * 60 * 24 * day) / (60 * 60);
            String hourStr = hour < 10 ? ("0" + hour) : String.valueOf(hour);

            mRBtime.setText(dayStr + "" + hourStr + "");

        }
    }

    @Override
    public void onClick(View v) {
        // The product comes from the tag set in init, and its current alarm state decides whether
        // this tap schedules an alarm at begin_time, parsed as a long, or cancels the one for
        // special_id.
        ZxtmPdListReuslt.ZxtmPdInfo info = (ZxtmPdListReuslt.ZxtmPdInfo) v.getTag();
        boolean isAlarm = UserSession.getInstance(getContext()).isAlarmEnabled(info.special_id);

        if (!isAlarm) {
            mAlarmBtn.setBtnText("");
            AlarmScheduler.scheduleAlarm(getContext(), info.special_id, Long.parseLong(DateUtils.secondsToMillis(info.begin_time)),
                    info.name + "" + info.description);

            DialogUtils.showToast(getContext(), "");
        } else {
            mAlarmBtn.setBtnText("");
            AlarmScheduler.cancelAlarm(getContext(), info.special_id);

            DialogUtils.showToast(getContext(), "");
        }
    }
}
