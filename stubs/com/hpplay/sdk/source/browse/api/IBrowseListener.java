/*
 * Stand-in for the Lelink casting SDK (casting goes to a device: not rebuilt, a plain stand-in
 * that lets the app's code run): told the devices a search found (state 1),
 * that the search stopped (2) or timed out (3).
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int state, List<LelinkServiceInfo> list);
}
