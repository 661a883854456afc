/*
 * Mirrors a WebView's load progress on a ProgressBar, hiding the bar at 100 and showing it with
 * the new value for anything lower.
 */
package com.norvoria.motherandbaby.share;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressBarChromeClient extends WebChromeClient {
  ProgressBar progressBar;
  private LoadListener listener;
  public ProgressBarChromeClient(LoadListener listener,ProgressBar progressBar) {
    this.listener=listener;
    this.progressBar=progressBar;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // When a later load reports less than 100, the bar is made visible again before its value is
    // set.
    if (newProgress == 100) {
      progressBar.setVisibility(View.INVISIBLE);
    } else {
      if (View.INVISIBLE == progressBar.getVisibility()) { // 如果不是显示状态
        progressBar.setVisibility(View.VISIBLE); // 设置显示状态
      }
      progressBar.setProgress(newProgress);
    }
    super.onProgressChanged(view, newProgress);
  }

  public interface LoadListener{

  }
}
