/*
 * Each click builds a new full-screen black dialog holding one fitted ImageView, fills it, and
 * shows it; nothing is kept between clicks.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows a photo full screen; a tap on it closes the viewer. The photo is loaded from url, or, when
 * url is empty, copied from the tapped ImageView. kind 0 is the only role.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final String url;

    public PhotoClickListener(int kind, Context context, String url) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // A new Dialog per click, so repeated taps each open their own viewer.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView photo = new ImageView(context);
        photo.setBackgroundColor(Color.BLACK);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A non-empty url wins. Otherwise the tapped view's current drawable is reused. A tap on a
        // view that isn't an ImageView, with no url, shows a black screen.
        if (url != null && !url.isEmpty()) {
            AppUtils.loadImage(context, url).into(photo);
        } else if (v instanceof ImageView) {
            photo.setImageDrawable(((ImageView) v).getDrawable());
        }
        // The photo fills the whole dialog, so a tap anywhere on it dismisses the viewer.
        photo.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(photo);
        dialog.show();
    }
}
