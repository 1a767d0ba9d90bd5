/*
 * After-sales request screen for one order item, named by the intent's order_id and bn extras.
 * initData sets up the reason list and the refund or exchange choice, then posts to the
 * aftersales/apply endpoint, with the reply going to ApplyShouhouInfoCallback. onCommitApplyClick
 * and submitAfterSales later read shouhouInfo for the amount limit and the product name and price,
 * so it must be filled before commit. Pictures come from the camera (request code 1) or the
 * gallery (request code 2) and are kept in imagesView as file URLs. On commit the fields are
 * checked, and submitAfterSales uploads the parameters and the picture files through
 * UploadRequest.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.UploadRequest;
import com.brimero.brimero.http.resultmodel.ShouhouInfoResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.UploadImagesView;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.SdCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApplyShouhouActivity extends BaseActivity{
    
    ImageView photoButton;
    Dialog countDialog;
    Dialog photoDialog;
    WheelView countWheel;
    Dialog reasonDialog;
    WheelView reasonWheel;
    String[] reasons;
    String[] counts;
    private String photoPath;
    TextView statusText;
    EditText titleEdit;  // 标题
    EditText numEdit;    // 退货或换货数量
    private EditText amountEdit;
    private EditText contentEdit;
    UploadImagesView imagesView;
    
    private CheckBox refundCheck;
    private CheckBox exchangeCheck;
    
    ShouhouInfoResult shouhouInfo;
    
    /**
     * Together with onCheckBox2Click this keeps the two boxes mutually exclusive. Tapping the box
     * that is already checked changes nothing, so one always stays selected.
     */
    public void onCheckBox1Click(View v) {
        if(!refundCheck.isChecked()) {
            refundCheck.setChecked(true);
            exchangeCheck.setChecked(false);
        }
    }
    
    public void onCheckBox2Click(View v) {
        if(!exchangeCheck.isChecked()) {
            refundCheck.setChecked(false);
            exchangeCheck.setChecked(true);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shouhou);
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.str_apply_shouhou));
        reasons = new String[] {getResources().getString(R.string.str_temp_super), 
                getResources().getString(R.string.str_goods_unwant),
                getResources().getString(R.string.str_buy_error),
                getResources().getString(R.string.str_other)};
        
        this.getIntent().getIntExtra("pd_count", 0);
        int type = this.getIntent().getIntExtra("type", -1);
        // Type 0 allows refund only: the refund box is checked and locked, and the gray_view and
        // exchange rows are hidden.
        if (type == 0) {
            refundCheck.setChecked(true);
            refundCheck.setClickable(false);
            refundCheck.setFocusable(false);
            findViewById(R.id.gray_view).setVisibility(View.GONE);
            findViewById(R.id.exchange_layout).setVisibility(View.GONE);
        }
        
        imagesView.setUploadImageChangeLisetener(new ApplyShouhouVisibilityListener(this));
        
        photoButton.setOnClickListener(new ApplyShouhouPhotoClickListener(this));
        
        // The same extras are read again by onCommitApplyClick.
        String orderId = this.getIntent().getStringExtra("order_id");
        String productId = this.getIntent().getStringExtra("bn"); // 商品id
        submitApply(productId, orderId);
    }

    /**
     * Posts uuid, goods_bn and order_id to the apply endpoint; ApplyShouhouInfoCallback handles
     * the reply.
     */
    private void submitApply(String productId, String orderId) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(this).getUuid());
        params.put("goods_bn", productId);
        params.put("order_id", orderId);
        HttpRequestManager
                    .getInstance(this)
                    .post("https://www.shop.example/index.php/apprestful/aftersales/apply", params,
                            new ApplyShouhouInfoCallback(this));
    }
    
    /**
     * Opens the gallery picker and closes the photo chooser dialog.
     */
    public void onPhotoGallery(View v) {
        initGestureDetector();
        photoDialog.dismiss();
    }
    
    /**
     * 从相册选择图片
     */
    private void initGestureDetector() {
         // Request code 2 routes the picked image to the gallery branch of onActivityResult.
         // Without a gallery app a toast is shown instead.
         try {
            startActivityForResult(
            new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        } catch (ActivityNotFoundException e) {
            DialogUtils.showToast(this, getString(R.string.error_no_gallery));
        }
    }
    
    /**
     * 指定相机拍摄照片保存地址
     */
    private void takePhotoWithCamera() {
        try {
            // 指定照片保存位置及文件名称
            photoPath = "file:///sdcard/brimero/"+System.currentTimeMillis()+".jpg";
            Uri imageUri = Uri.parse(photoPath);
            // 定义Intent对象
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定存储路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // Any failure here is only logged, so no picture is added.
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("deprecation")
    @Override    
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // A cancelled or failed pick adds nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {             
                imagesView.addImage(photoPath);
               
            } else if (requestCode == 2) {
                Uri uri = resultIntent.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                boolean hasRow = cursor.moveToFirst();
                // A picture without a file path (no row, no "_data" column or a null value) is not
                // added.
                int column = cursor.getColumnIndex("_data");
                String imgPath = column == -1 || !hasRow ? null : cursor.getString(column);
                if (imgPath != null) {
                    File file = new File(imgPath);
                    imagesView.addImage("file:///" + imgPath);

                    Uri.fromFile(file);

                    Log.d("gallery", imgPath);
                }
                cursor.close();
            }
        }
    }

    /*
     * 退货数量选择
     */
    public void onTHCountClick(View v) {
        // The dialog is built on the first tap and reused after that.
        if(countDialog == null) {
            countDialog = DialogUtils.showWheelDialog(this, counts, new Integer[]{R.id.done_btn},
                    new ApplyShouhouSecondWheelListener(ApplyShouhouActivity.this), R.id.cancle_btn);
        } 
        countDialog.show();
    }
    
    /*
     * 退货原因选择
     */
    public void onTKCauseClick(View v) {
        // The dialog is built on the first tap and reused after that.
        if(reasonDialog == null) {
            reasonDialog = DialogUtils.showWheelDialog(this, reasons, new Integer[]{R.id.done_btn},
                    new ApplyShouhouFirstWheelListener(ApplyShouhouActivity.this), R.id.cancle_btn);
        }
        reasonDialog.show();
    }
    
    public void onUploadPicClick(View v) {

    }

    @Override
    protected void findViews() {
        super.findViews();
        statusText = (TextView) findViewById(R.id.status_text);
        amountEdit = (EditText) findViewById(R.id.amount_edit);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        photoButton = (ImageView) findViewById(R.id.photo_btn);
        imagesView = (UploadImagesView) findViewById(R.id.image_gvs);
        titleEdit = (EditText) findViewById(R.id.title_edit);
        // TYPE_NULL keeps the keyboard from typing into the title and count fields.
        titleEdit.setInputType(InputType.TYPE_NULL);
        numEdit = (EditText) findViewById(R.id.num_edit);
        numEdit.setInputType(InputType.TYPE_NULL);
        refundCheck = (CheckBox)findViewById(R.id.refund_ck);
        exchangeCheck = (CheckBox)findViewById(R.id.exchange_ck);
    }
    
    public void onCanclePhoto(View v) {
        // Closes the photo chooser if it has been created.
        if(photoDialog != null) {
            photoDialog.dismiss();
        }
    }
    
    public void onTakePhoto(View v) {
        // The photo directory is created when missing before the camera starts; without a storage
        // card only a toast is shown. The chooser is dismissed in both cases.
        if (SdCardUtil.isSdCardAvailable()) {
            File path = new File(SdCardUtil.photoDir);
            if(!path.exists()) {
                path.mkdirs();
            }
            takePhotoWithCamera();
        } else {
            DialogUtils.showToast(this, getString(R.string.error_no_sdcard));
        }
        photoDialog.dismiss();
    }
    
    public void onCommitApplyClick(View v) {
        
        String orderId = this.getIntent().getStringExtra("order_id");
        // Refund is sent as type "1", exchange as "2".
        String type = refundCheck.isChecked() ? "1" : "2";
        String goodsBn = this.getIntent().getStringExtra("bn");
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        
        String num = numEdit.getText().toString().trim();
        String amount = amountEdit.getText().toString().trim();
        
        // Title, count and amount are required after trimming; content may be empty.
        if(title.equals("") || num.equals("") || amount.equals("")) {
            DialogUtils.showToast(this, "请将信息填写完整");
        } else {
            Double _amount;
            try {
                _amount = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                // A lone decimal point is no amount.
                DialogUtils.showToast(this, "请将信息填写完整");
                return;
            }
            // The amount may not exceed the maximum from shouhouInfo, e.g. 60 against "50.00" is
            // refused while 50 passes. The amount is sent as typed, not as the parsed number.
            if(_amount > Double.parseDouble(shouhouInfo.data.amount)){
                DialogUtils.showToast(this, "退款金额不能大于最大金额");
            } else {
                submitAfterSales(imagesView.getPicLocationUrls(), goodsBn, orderId, type, num, amount, title, content);
            }
        }
    }

    public void submitAfterSales(ArrayList<String> filesUrl, String goodsId, String orderId, String type, 
            String num, String amount, String title, String content) {
        // A HashMap, so parameter order is not fixed. agree is always "1", and the product name
        // and price come from shouhouInfo.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uuid", UserSession.getInstance(this).getUuid());
        params.put("product_bn", goodsId);
        params.put("order_id", orderId);
        params.put("type", type);
        params.put("product_nums", num);
        params.put("product_account", amount);
        params.put("title", title);
        params.put("content", content);
        params.put("agree", "1");
        params.put("product_name", shouhouInfo.data.name);
        params.put("product_price", shouhouInfo.data.price);
        
        // Each picture becomes a part named file1, file2 and so on, in list order.
        Map<String, File> files = new HashMap<String, File>();
        if(filesUrl != null) {
            int i = 1;
            for(String url: filesUrl) {
                Log.d("back_info_photoUrl", url);
                if(url.contains("file:///")) {
                    url = url.replace("file://", "");
                }
                files.put("file" + i, new File(url));
                i++;
            }
        }
        
        UploadRequest request = new UploadRequest();
        request.upload("https://www.shop.example/index.php/apprestful/aftersales/add", params, files, 
                new ApplyShouhouRequestListener(this));
    }
    
}
