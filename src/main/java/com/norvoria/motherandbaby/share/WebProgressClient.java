/*
 * Passes each WebView progress update, from 0 to 100, to a ProgressListener before the default
 * handling runs.
 */
package com.norvoria.motherandbaby.share;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebProgressClient extends WebChromeClient {
  private ProgressListener listener;
  public WebProgressClient(ProgressListener listener) {
    this.listener=listener;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // The listener is required; a null one throws here.
    listener.onProgress(newProgress);
    super.onProgressChanged(view, newProgress);
  }

  public interface ProgressListener{
    void onProgress(int newProgress);
  }
}
