/*
 * View callbacks for an image URL with its list of image strings, and for a save message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

import java.util.ArrayList;

public interface ImageUploadView extends BaseView {

    void showImages(String imageurl, ArrayList<String> images);

    void showSaveResult(String msg);
}
