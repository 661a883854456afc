/*
 * A full-screen popup, shown from the bottom center, that lays out share entries in a grid from
 * three parallel lists. The titles set the item count, and the icons and platform keys are read at
 * the same position. Tapping an item passes its key to ItemSelectListener and then dismisses the
 * popup. The cancel button only dismisses.
 */
package com.norvoria.motherandbaby.share3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.norvoria.motherandbaby.R;

import java.util.List;

public class SharePopupWindow extends PopupWindow {
    private Context context;
    private Button cancelButton;
    private List<String> titles;
    private List<String> platforms;
    private List<Drawable> icons;
    private NoScrollGridView gridView;
    private ItemSelectListener listener;

    /**
     * platforms and icons must hold at least as many entries as titles, since both are read at
     * each title's position.
     */
    @SuppressLint("NewApi")
    public SharePopupWindow(Context context, int width, int height, List<String> titles, List<String> platforms, List<Drawable> icons, ItemSelectListener listener) {
        this.context = context;
        this.titles = titles;
        this.platforms = platforms;
        this.icons = icons;
        this.listener = listener;

        // Focus, outside touch and a non-null background together let a touch outside the content
        // or the back key close the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(width);
        setHeight(height);
        // initViews looks up views in this layout, so the content view must be set first.
        setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_list, null));

        initViews();
    }

    private void initViews() {
        gridView = (NoScrollGridView) getContentView().findViewById(R.id.pop_grideview);
        cancelButton = (Button) getContentView().findViewById(R.id.btn_cancal);
        cancelButton.setOnClickListener(this::onCancelClick);
        LvCommonAdapter adapter = new LvCommonAdapter<String>(context, titles, R.layout.popwindow_item) {
            @Override
            protected void convert(LvViewHolder holder, String s, int position) {
                TextView title = (TextView) holder.getView(R.id.title_tv);
                ImageView icon = (ImageView) holder.getView(R.id.img_share_icon);
                title.setText(s);
                icon.setImageDrawable(icons.get(position));
                // The click listener is set on every bind, because recycled rows are bound again
                // with a new position.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The listener must be non-null, and it runs before the popup closes.
                        listener.onItemSelected(platforms.get(position));
                        dismiss();
                    }
                });
            }
        };

        gridView.setAdapter(adapter);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void showAt(View parent) {
        // No offset is applied, so the popup sits at the parent window's bottom center.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface ItemSelectListener {
        void onItemSelected(String platform);
    }
}
