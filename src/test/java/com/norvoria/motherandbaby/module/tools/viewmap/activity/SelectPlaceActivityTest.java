/*
 * Follows place selection from the select screen to the keyword search screen and back. The search
 * screen is built from the intent that the select screen started for a result. Its result intent
 * is then handed back to the select screen with receiveResult, because the two activities are
 * built separately.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.LocationData;
import com.norvoria.motherandbaby.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPlaceActivityTest {

    /** A place found by keyword on the search screen comes back as the chosen place and is sent on. */
    @Test
    public void aSearchedPlaceIsChosenAndHandedBackWithItsMap() {
        SelectPlaceActivity select = Robolectric.buildActivity(SelectPlaceActivity.class).setup().get();
        select.findViewById(R.id.img_place_search).performClick();
        // The for-result intent is kept so that receiveResult below matches this request.
        Intent searchIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        SearchPlaceActivity search = Robolectric.buildActivity(SearchPlaceActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.ed_search_place)).setText("中心公园");
        RecyclerView places = search.findViewById(R.id.rv_search_place);
        MainLooper.idleUntil(() -> places.getAdapter().getItemCount() == 1);
        row(places, 0).performClick();
        // Tapping a row ends the search screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        shadowOf(select).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Confirming returns the place as a LocationData parcelable under POIITEMS_INFO.
        tap(select.findViewById(R.id.tv_place_sure));
        LocationData chosen = shadowOf(select).getResultIntent().getParcelableExtra("POIITEMS_INFO");
        assertEquals("中心公园", chosen.getPoiItem().getTitle());
    }
}
