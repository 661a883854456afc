/*
 * Opens the image pager at the tapped photo of one comment. It reaches the activity and the image
 * list through the ServiceImageAdapter it was created with.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;

class ImagePreviewClickListener extends SafeClickListener {
    final ServiceImageAdapter serviceImageAdapter;
    final int index;

    ImagePreviewClickListener(ServiceImageAdapter serviceImageAdapter, int index) {
        this.serviceImageAdapter = serviceImageAdapter;
        this.index = index;
    }

    @Override
    protected void onSafeClick(View view) {
        // The list is read from the comment at click time; for example, index 1 of three photos
        // opens all three, starting at the second.
        BigImagePagerActivity.startWithUrls(serviceImageAdapter.commentAdapter.activity, serviceImageAdapter.comment.getImages_list(), index);
    }
}
