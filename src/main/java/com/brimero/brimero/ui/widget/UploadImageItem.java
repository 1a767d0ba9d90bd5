/*
 * One thumbnail in an UploadImagesView: it loads its image from a URL, keeps the URL for later
 * collection and removes itself when its delete icon is tapped. The row it belongs to comes from
 * its tag, which UploadImagesView sets to its container before adding the item. After removal the
 * parent's count listener is told the new count.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;

class UploadImageItem extends LinearLayout implements View.OnClickListener {

	final UploadImagesView parent;
	private ImageView image;
	private ImageView deleteButton;
	private String url;

	public UploadImageItem(UploadImagesView parent, Context context) {
		super(context);
		this.parent = parent;
		inflate(context, R.layout.uploadimageitemview, this);
		findViews();
	}

	private void findViews() {
		image = (ImageView) findViewById(R.id.image);
		deleteButton = (ImageView) findViewById(R.id.image_delete_id);
		deleteButton.setOnClickListener(this);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
		ImageUtils.loadImage(url, image);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// getTag must be the LinearLayout that holds this item; the count is read after removal,
		// so 3 images become 2 before the listener fires.
		case R.id.image_delete_id:
			((LinearLayout) getTag()).removeView(this);
			parent.changeListener.onCountChanged(parent.getImagesCount());
			break;
		default:
			break;
		}
	}
}
