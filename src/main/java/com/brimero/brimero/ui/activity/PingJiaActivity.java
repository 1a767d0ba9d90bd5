/*
 * Collects ratings for the goods of one order and submits them. initData parses the goods JSON
 * array from the intent into AddressInfo items for the discussion list. commitDiscussion takes the
 * JSON the list builds with getPjJson and posts it, with the session uuid and the order id, to the
 * order comment endpoint. PingJiaSubmitCallback handles the reply.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.model.AddressInfo;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.list.DiscussionListView;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PingJiaActivity extends BaseActivity{
    /**
     * All of these are intent keys, and the last four are also the field names read from each
     * goods JSON object.
     */
    public static String orderIdExtra = "order_id";
    public static String goodsJsonExtra = "goosds_json";
    public static String productIdExtra = "product_id";
    public static String goodsIdExtra = "goods_id";
    public static String imageUrlExtra = "image_url";
    public static String goodsNameExtra = "goods_name";
    private DiscussionListView discussionListView;

    /**
     * 提交用户评价
     */
    private void submitDiscussion(String orderId, String pingjiaJson) {

        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("uuid", UserSession.getInstance(this).getUuid());
        requestParams.put("order_id", orderId);
        requestParams.put("comments", pingjiaJson);
        HttpRequestManager.getInstance(this).post(
                "https://www.mallapp.example/index.php/apprestful/comment/toOrderComments", requestParams,
                new PingJiaSubmitCallback(this, orderId));

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.title_dingdansp));
        String goodsJson = getIntent().getStringExtra(goodsJsonExtra);
        try {
            // Each goods object becomes one AddressInfo: goods_name goes to phone, image_url to
            // zipcode, product_id to receiverName only when present, and goods_id to street.
            // goods_name, image_url and goods_id are required, since getString throws for a
            // missing key.
            JSONArray jsonArrays = new JSONArray(goodsJson);
            for (int i = 0; i < jsonArrays.length(); i++) {
                AddressInfo addressInfo = new AddressInfo();
                JSONObject jsonObject = jsonArrays.getJSONObject(i);
                addressInfo.setPhone(jsonObject.getString(goodsNameExtra));
                addressInfo.setZipcode(jsonObject.getString(imageUrlExtra));
                if (jsonObject.has(productIdExtra)) {
                    addressInfo.setReceiverName(jsonObject.getString(productIdExtra));
                }
                addressInfo.setStreet(jsonObject.getString(goodsIdExtra));
                discussionListView.getAdapter().add(addressInfo);
            }
            discussionListView.refreshAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void findViews() {
        super.findViews();
        discussionListView = (DiscussionListView) findViewById(R.id.dis_view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia);

    }

    /**
     * The order id is read from the intent again at submit time rather than kept in a field.
     */
    public void commitDiscussion(View view) {
        String orderId = getIntent().getStringExtra(orderIdExtra);
        String pingjiaJson = discussionListView.getPjJson();
        submitDiscussion(orderId, pingjiaJson);
    }
}
