package com.brimero.brimero.helper;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.MemberResult;
import com.brimero.brimero.manager.UiUpdateSender;

import java.util.LinkedHashMap;

public class UnreadHelper {
	private MemberResult.MemberInfo mMemberInfo;
	private Context mContext;

	public MemberResult.MemberInfo getMemberInfo() {

		if (mMemberInfo == null) {
			return new MemberResult.MemberInfo();
		} else {
			return mMemberInfo;
		}
	}

	public int getMyYhUnreadCount() {
		int count = 0;
		if (mMemberInfo == null) {
			mMemberInfo = new MemberResult.MemberInfo();
		}
		count = mMemberInfo.un_pay_orders
				+ mMemberInfo.un_delivery_order_count
				+ mMemberInfo.un_take_delivery_order_count
				+ mMemberInfo.un_assess_delivery_order_count
				+ mMemberInfo.aftersales_count;
		return count;
	}

	public UnreadHelper(Context context) {
		this.mContext = context;
	}

	public void requestMember() {
		String uuid = UserSession.getInstance(mContext).getUuid();
		if (uuid == null) {
			return;
		}
		if ("".equals(uuid)) {
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uuid", uuid);
		HttpRequestManager.getInstance(mContext).post("https://203.0.113.10/index.php/apprestful/user/member",
				params, new ApiResponseHandler<MemberResult>() {

					@Override
					protected void onStart() {
						
					}

					@Override
					protected void onFinish() {
						
					}

					@Override
					protected void onFailure(HttpException e, Response res) {
						super.onFailure(e, res);
					}

					@Override
					protected void onSuccess(MemberResult t, Response res) {
						super.onSuccess(t, res);
						if (t.code == 200) {
							mMemberInfo = t.data;
							UiUpdateSender.sendUpdate(mContext,
									SendBrocastHelper.UPDATE_UI_UNREAD_COUNT);

						}

					}
				});
	}

	public void clearMeminfo() {
		this.mMemberInfo = null;
	}

}
