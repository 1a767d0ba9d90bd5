/*
 * Holds the member summary fetched for the session user and derives a pending-order total from it.
 * refreshMemberInfo posts the uuid, and MemberCallback fills memberInfo later, so reads made right
 * after a refresh still see the old or empty data.
 */
package com.brimero.brimero.manager;

import android.content.Context;

import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.MemberResult.MemberInfo;

import java.util.LinkedHashMap;

public class MemberManager {
	MemberInfo memberInfo;
	Context context;
	public MemberManager (Context context){
		this.context = context;
	}
	public MemberInfo getMemberInfo() {
		// Returns a new empty object instead of null without storing it, so repeated calls before
		// a load each get a separate instance.
		return memberInfo==null?new MemberInfo():memberInfo;
	}
	
	public int getPendingCount() {
		if (memberInfo==null){
			memberInfo = new MemberInfo();
		}

		// Adds five pending counters; for example 2 unpaid plus 1 undelivered plus 0 for the rest
		// gives 3. Before any load it sums a freshly created MemberInfo.
		return memberInfo.un_pay_orders
				+ memberInfo.un_delivery_order_count
				+ memberInfo.un_take_delivery_order_count
				+ memberInfo.un_assess_delivery_order_count
				+ memberInfo.aftersales_count;
	}
	
	public void refreshMemberInfo(){
		String uuid = UserSession.getInstance(context).getUuid();
		// Sends nothing when no one is logged in, since the uuid is then empty.
		if (uuid != null && !"".equals(uuid)) {
			String url = "https://www.shop.example/index.php/apprestful/user/member";
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			params.put("uuid", uuid);
			HttpRequestManager.getInstance(context).post(url, params,
					new MemberCallback(this));
		}
	}
	
	public void clearMemberInfo(){
		memberInfo = null;
	}
}
