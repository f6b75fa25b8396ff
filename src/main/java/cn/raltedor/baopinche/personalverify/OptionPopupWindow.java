/*
 * Shows a bottom-sheet style popup with three text items, all routed to one click listener that
 * tells them apart by view id.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.raltedor.baopinche.R;

public class OptionPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;
    private View.OnClickListener listener;

    /**
     * These are package-visible and assigned in the constructor, so they are never null when
     * setItemClickListener runs.
     */
    TextView firstItem;
    TextView secondItem;
    TextView thirdItem;

    public OptionPopupWindow(Context context) {
        super();
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_photo_option, null);
        setContentView(contentView);

        firstItem = (TextView) contentView.findViewById(R.id.popPhotoOption_btnOpenAlbum);
        secondItem = (TextView) contentView.findViewById(R.id.popPhotoOption_btnOpenCamera);
        thirdItem = (TextView) contentView.findViewById(R.id.popPhotoOption_btnCancel);

        initWindow();
    }

    private void initWindow() {
        // WRAP_CONTENT keeps the height to the three items while the width spans the screen.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.FrameAnimFade);
        this.setOutsideTouchable(true);
        // The color value has no alpha bits, so the background is fully transparent. A non-null
        // drawable still lets an outside touch dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
        this.setFocusable(true);
    }

    /**
     * Calling this again replaces the listener on all three items at once.
     */
    public void setItemClickListener(View.OnClickListener l) {
        listener = l;
        firstItem.setOnClickListener(listener);
        secondItem.setOnClickListener(listener);
        thirdItem.setOnClickListener(listener);
    }
}
