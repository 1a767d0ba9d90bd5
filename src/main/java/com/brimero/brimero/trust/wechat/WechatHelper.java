/*
 * Sends share, payment and login requests to the WeChat app through an IWXAPI client that the
 * constructors create. Each public send method first checks that WeChat is installed and supports
 * the API; if not, it shows a toast and returns. It then calls registerApp with WechatConfig.appId
 * before api.sendReq. Payment requests are signed on the device: sendPayRequest fills a PayReq,
 * lists six of its fields as pairs, and buildSign turns those pairs into the sign.
 */
package com.brimero.brimero.trust.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brimero.brimero.R;
import com.brimero.brimero.trust.wechat.crypto.Digest;
import com.brimero.brimero.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WechatHelper {
    private Context context;
    private IWXAPI api;

    public WechatHelper(Context context) {
        this.context = context;
        // The SDK client is bound to WechatConfig.appId here, and registerApp passes the same id
        // again before each send.
        this.api = WXAPIFactory.createWXAPI(this.context, WechatConfig.appId, true);
    }

    public WechatHelper(Context context, boolean wtf) {
        this.context = context;
        // This variant builds the client without an app id, but the send methods still register
        // WechatConfig.appId before sending.
        this.api = WXAPIFactory.createWXAPI(this.context, null);
    }

    public static WechatHelper newInstance(Context context) {
        return new WechatHelper(context);
    }

    /**
     * transaction字段用于唯一标识一个请求
     */
    private String buildTransactionId(String type) {
        // Appends the current milliseconds to type; for example "webpage" at 1234 ms gives
        // "webpage1234". A null type gives "1234" alone, and two calls in the same millisecond
        // produce the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 生成支付请求签名：拼接参数与密钥后取摘要并转大写
    private String buildSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        // Appends each pair as name=value& in list order without sorting, so the sign depends on
        // the order the caller adds the pairs.
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }

        // The key comes last, after the trailing ampersand, for example
        // appid=A&...&timestamp=T&key=K.
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_KEY");

        // getBytes uses the platform default charset, and the digest is upper-cased before it is
        // returned.
        String appSign = Digest.digest(sb.toString()
                .getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    private byte[] bitmapToBytes(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] result = baos.toByteArray();
        // Logs the size in kilobytes as a double; for example, 40960 bytes logs 40.0.
        Log.d("mid___", (double)(result.length / 1024.00) + "  ");
        try {
            // The bytes have already been copied out, so a failed close still returns them.
            baos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private long getTimestamp() {
        // Returns seconds, not milliseconds; for example, 1234567 ms gives 1234.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 向微信注册应用
     */
    public void registerApp() {
        this.api.registerApp(WechatConfig.appId);
    }

    /**
     * 微信分享网页
     *
     * @param scene 0 分享朋友圈, 其他 分享朋友
     * @param title 分享标题
     * @param description 分享描述
     * @param url 需要分享的地址
     * @param bmp 分享 icon
     */
    public void shareWebpage(int scene, String title, String description, String url, Bitmap bmp) {
        // The install check runs first, so the update toast appears only when WeChat is present
        // but does not support the API; in either case nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();
            return;
        }

        registerApp();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        if (bmp == null) {
            // When bmp is null, the app icon is used, so callers may pass null.
            bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        }

        msg.thumbData = bitmapToBytes(ImageUtils.compressBitmap(bmp, 32));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        // Only 0 selects the timeline; any other value, including a negative one, shares to a chat
        // session.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline :
                SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * 发起微信支付请求
     *
     * 签名由 buildSign 方法生成
     *
     * @param prepay_id 预支付订单号
     * @param nonceStr 随机字段串
     * @param sign 未使用
     */
    public void sendPayRequest(String prepay_id, String nonceStr,
                               String sign) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();
            return;
        }

        PayReq req = new PayReq();
        req.appId = WechatConfig.appId;
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = prepay_id;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        // The timestamp in seconds is copied into the signed pairs below, so the value sent
        // matches the value signed.
        req.timeStamp = String.valueOf(getTimestamp());

        // The six values are read back from req and added in alphabetical order by name, and
        // buildSign keeps that order.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        // Every req field above must be set before this line; changing one afterwards would leave
        // the sign covering different values from those sent.
        req.sign = buildSign(signParams);

        registerApp();

        api.sendReq(req);
    }

    /**
     * 微信app认证登录
     */
    public void sendAuthRequest() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();
            return;
        }

        registerApp();

        SendAuth.Req req = new SendAuth.Req();
        // Asks for the userinfo scope, and state is a fixed string sent with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }
}
