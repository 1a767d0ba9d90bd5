/*
 * Handles the response to the member request sent by MemberManager.refreshMemberInfo. On success
 * it casts the result to MemberResult; when the code is 200 it stores the data in the manager and
 * broadcasts UI update code 9 so screens that are listening can refresh. Failures go only to the
 * base handler.
 */
package com.brimero.brimero.manager;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.MemberResult;

class MemberCallback extends ApiResponseHandler {
	final MemberManager manager;

	MemberCallback(MemberManager mg) {
		super();
		this.manager = mg;
	}

	@Override
	protected void onFailure(HttpException e, Response res) {
		super.onFailure(e, res);
	}

	@Override
	protected void onFinish() {

	}

	protected void onMemberLoaded(MemberResult model, Response res) {
		super.onSuccess(model, res);
		if (model != null && model.code == 200) {
			manager.memberInfo = model.data;
			UiUpdateSender.sendUpdate(manager.context, 9);
		}
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onSuccess(Object t, Response res) {
		// The cast requires that this handler only ever receives MemberResult objects.
		onMemberLoaded((MemberResult) t, res);
	}
}
