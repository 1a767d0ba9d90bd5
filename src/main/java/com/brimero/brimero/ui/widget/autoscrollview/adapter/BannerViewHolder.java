/*
 * Holds the image view that a banner page reuses across binds.
 */
package com.brimero.brimero.ui.widget.autoscrollview.adapter;

import android.widget.ImageView;

class BannerViewHolder {

    ImageView imageView;

}
