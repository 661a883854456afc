/*
 * Loads the province, city and district data off the main thread, then shows a styled address
 * picker over the given activity. onPreExecute opens a cancelable progress dialog. doInBackground
 * stores up to three preselection codes from its arguments and reads the provinces through
 * AddressDataLoader. onPostExecute closes the dialog and either builds the picker or calls
 * onNoData. Call the setters before execute: the callback, two-level and outside-cancel values are
 * read only when loading finishes.
 */
package com.norvoria.motherandbaby.view.address;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.commonwidget.picker.data.AddressDataLoader;
import com.calvatra.framlib.commonwidget.picker.ui.widget.AddressPicker;
import com.norvoria.motherandbaby.AppColors;

import java.util.ArrayList;

public class AreaLoadTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private ProgressDialog progressDialog;
    /**
     * The preselection codes default to empty strings and are overwritten only by the execute
     * arguments. With zero arguments, or more than three, all three codes stay empty.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";
    private boolean outsideCancelable = false;
    private boolean twoLevel = false;
    private AreaLoadCallback callback;
    private Activity activity;

    public AreaLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            // Example: execute("p", "c") sets provinceCode and cityCode, while districtCode stays
            // empty.
            switch (params.length) {
                case 1:
                    provinceCode = params[0];
                    break;
                case 2:
                    provinceCode = params[0];
                    cityCode = params[1];
                    break;
                case 3:
                    provinceCode = params[0];
                    cityCode = params[1];
                    districtCode = params[2];
                    break;
            }
        }
        // The codes are set here on the background thread and read in onPostExecute, which
        // AsyncTask runs only after this method returns.
        return AddressDataLoader.loadProvinces(activity);
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // The dialog is closed before the branch, so it goes away both when data arrives and when
        // the list is empty. progressDialog was created in onPreExecute, which runs before the
        // load.
        progressDialog.dismiss();
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setTitleText("设置地区");
            picker.setTitleTextColor(AppColors.RED_PINK);
            picker.setTitleTextSize(16);
            picker.setCancelTextSize(14);
            picker.setSubmitTextSize(14);
            picker.setTopLineColor(AppColors.GRAY);
            picker.setSubmitTextColor(AppColors.GRAY);
            picker.setCancelTextColor(AppColors.GRAY);
            picker.setTextColor(AppColors.RED_PINK);
            picker.setDividerColor(AppColors.RED_PINK);
            picker.setCanceledOnTouchOutside(outsideCancelable);
            // In two-level mode the county column is hidden, and the remaining two columns split
            // the width one third to two thirds. Otherwise the three columns share it as 25%,
            // 37.5% and 37.5%.
            picker.setHideCounty(twoLevel);
            if (twoLevel) {
                picker.setTwoColumnWeight(0.33333334f, 0.6666667f);
            } else {
                picker.setThreeColumnWeight(0.25f, 0.375f, 0.375f);
            }
            picker.setSelectedItem(provinceCode, cityCode, districtCode);
            // The callback also serves as the picker's pick listener, because AreaLoadCallback
            // extends OnAddressPickListener.
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else {
            // An empty province list skips the picker and reports through onNoData, so the
            // callback must already be set.
            callback.onNoData();
        }
    }

    public void setCallback(AreaLoadCallback callback) {
        this.callback = callback;
    }

    public void setTwoLevel(boolean twoLevel) {
        this.twoLevel = twoLevel;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    /**
     * Receives the picker's selection events, plus onNoData when no provinces were loaded.
     */
    public interface AreaLoadCallback extends AddressPicker.OnAddressPickListener {
        void onNoData();
    }

    @Override
    protected void onPreExecute() {
        // The dialog is indeterminate and cancelable, and it is shown on the UI thread before the
        // background load starts.
        progressDialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

}
