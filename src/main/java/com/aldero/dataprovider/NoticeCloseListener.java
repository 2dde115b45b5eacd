/*
 * Hides the service's notice layout by setting it to GONE when the attached view is clicked.
 */
package com.aldero.dataprovider;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {

	final OtgService service;
	NoticeCloseListener(OtgService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		service.noticeLayout.setVisibility(View.GONE);
	}

}
