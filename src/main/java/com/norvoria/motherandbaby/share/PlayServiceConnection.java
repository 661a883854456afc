/*
 * Handles the binding to PlayService. On connect it stores the service from the binder in
 * Dapplication and calls the listener's right action; on disconnect it calls the left action.
 */
package com.norvoria.motherandbaby.share;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.listener.OnActionClickListener;
import com.norvoria.motherandbaby.music.service.PlayService;

public class PlayServiceConnection implements ServiceConnection {
  private OnActionClickListener playerCallback;

    public PlayServiceConnection(OnActionClickListener actionClickListener) {
        playerCallback = actionClickListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder must be a PlayService.PlayBinder, or the cast throws.
        PlayService playService = ((PlayService.PlayBinder) service).getService();
        Dapplication.setPlayService(playService);
        if (playerCallback != null) {
            playerCallback.onRightClick();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service stored in Dapplication is not cleared here; only the callback runs.
        if (playerCallback != null) {
            playerCallback.onLeftClick();
        }
    }
}
