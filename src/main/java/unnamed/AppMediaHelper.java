/*
 * Groups many unrelated callbacks behind one class whose int type field, set by the constructor,
 * changes only the result of buildLoader. The Activity constructor builds and shows a menu dialog
 * of four cards, hiding the report card when no login token is saved. Static helpers compute tab
 * indicator rectangles, create MediaCodec instances and check for the main thread.
 * configureAndStart chains createMediaCodec with configure and start, and releases the codec if
 * either of those steps throws. Other methods feed ByteBuffers into media readers, write GIF bytes
 * to a file, or pull a notification intent from a Task result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import ixvavex.parentapp.labbaikenglishschool.R;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class AppMediaHelper implements gl0, iv2, p32, xk0, vu1, c72, jj1, qe1, ft2, fu, Continuation {

    /**
     * Read only by buildLoader, where 18 picks the Uri loader; the constructors set 8, 16 or 26,
     * and the shared instance uses 28, which falls to the default loader.
     */
    public final int type;

    public static final AppMediaHelper instance = new AppMediaHelper(28);

    public AppMediaHelper(int type) {
        this.type = type;
    }

    /**
     * Builds and shows the dialog as a side effect; the notices and call cards get this object
     * passed to their listener, while the chat bot and report cards do not.
     */
    public AppMediaHelper(Activity activity) {
        this.type = 8;

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_menu, null);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0).setView(dialogView);
        builder.setCancelable(true);
        AlertDialog menuDialog = builder.create();

        CardView noticesMenuCard = dialogView.findViewById(R.id.noticesMenuCard);
        CardView chatBotMenuCard = dialogView.findViewById(R.id.chatBotMenuCard);
        CardView callNowMenuCard = dialogView.findViewById(R.id.callNowMenuCard);
        CardView reportAdminMenuCard = dialogView.findViewById(R.id.reportAdminMenuCard);

        noticesMenuCard.setOnClickListener(new MenuCardListener(this, activity, menuDialog, 0));
        // chat bot
        chatBotMenuCard.setOnClickListener(new MenuCardListener(activity, menuDialog, 1));
        // call now
        callNowMenuCard.setOnClickListener(new MenuCardListener(this, activity, menuDialog, 2));

        // hide report admin if user not logged in
        SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);

        // The empty default makes a missing token count as logged out; the listener below is still
        // attached, but a GONE card receives no clicks.
        String token = sp.getString("token", "");
        if (token.isEmpty()) {
            reportAdminMenuCard.setVisibility(View.GONE);
        }
        // report admin
        reportAdminMenuCard.setOnClickListener(new MenuCardListener(activity, menuDialog, 3));

        // Window sizing runs after show(), once the dialog has a window; getWindow can still
        // return null, hence the check.
        menuDialog.show();
        Window window = menuDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns an empty RectF for a null tab. In content-width mode, a tab spanning x 100 to 300
     * and y 0 to 48, with content 40 by 20 and a minimum of 60, gets width 60 centered at (200,
     * 24), giving (170, 14, 230, 34). Otherwise the rectangle is the tab's own bounds.
     */
    public static RectF computeIndicatorBounds(TabLayout tabLayout, View tab) {
        if (tab == null) return new RectF();
        if (!tabLayout.isTabIndicatorFullWidth() && tab instanceof mj2) { // was tabLayout.e0 (tabIndicatorFullWidth)
            mj2 tabViewx = (mj2) tab;
            int contentWidth = tabViewx.getContentWidth();
            int contentHeight = tabViewx.getContentHeight();
            int minWidthPx = (int) fw0.i(tabViewx.getContext(), 24);
            // make sure it's at least
            // the min indicator width
            if (contentWidth < minWidthPx) {
                contentWidth = minWidthPx;
            }
            int tabViewCenterX = (tabViewx.getLeft() + tabViewx.getRight()) / 2;
            int tabViewCenterY = (tabViewx.getTop() + tabViewx.getBottom()) / 2;
            // Integer halving drops a pixel on odd sizes: a content width of 61 gives a rectangle
            // 60 wide.
            int halfWidth = contentWidth / 2;
            int halfHeight = contentHeight / 2;
            return new RectF(tabViewCenterX - halfWidth, tabViewCenterY - halfHeight,
                    tabViewCenterX + halfWidth, tabViewCenterY + halfHeight);
        } else {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }
    }

    public static MediaCodec createMediaCodec(e4 request) throws IOException {
        String codecName = ((we1) request.a).a;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    public static zq1 createSource(String path) {
        // Throws NullPointerException at once for a null path, before any source is built.
        path.getClass();
        jm source = new jm();
        source.W(path);
        return d.d(source, false);
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public boolean accepts(Object obj) {
        return true;
    }

    @Override
    public void clearList(Object obj) {
        ((List) obj).clear();
    }


    /**
     * Returns true once the bytes are written and false after an IOException, which is logged only
     * when the GifEncoder tag allows WARN.
     */
    @Override
    public boolean writeGifData(Object obj, File outFile, zp1 zp1) {
        j32 resource = (j32) obj;
        pv0 gifDrawable = (pv0) resource.get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out neither moves
            // the source buffer's position nor permits changes to it.
            kn.d(((vv0) gifDrawable.a.b).a_3.d.asReadOnlyBuffer(), outFile);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return false;
    }

    @Override
    public fv2 createDecoder(Class cls) {
        return new qs0(true);
    }

    @Override
    public void reset() {
    }

    @Override
    public int getImageType(zp1 zp1) {
        return 1;
    }


    @Override
    public ij1 buildLoader(ra multiModelLoaderFactory) {
        // Type 18 yields a jf2 loader from Uri to ParcelFileDescriptor; every other type,
        // including the shared instance's 28, yields qr2 from nw0 to InputStream.
        switch (this.type) {
            case 18:
                return new jf2(multiModelLoaderFactory.f(Uri.class, ParcelFileDescriptor.class), 0);
        }
        return new qr2(multiModelLoaderFactory.f(nw0.class, InputStream.class));
    }


    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public re1 configureAndStart(e4 request) throws IOException {
        // Declared outside the try so the catch can release a codec that was created but then
        // failed in configure or start.
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createMediaCodec(request);
            Trace.beginSection("configureCodec");

            Surface surface = (Surface) request.d;
            // without an output surface, configure detached on API 35+ when the codec allows it
            int flags = 0;
            if (surface == null
                    && ((we1) request.a).h
                    && Build.VERSION.SDK_INT >= 35) {
                flags = 8;
            }
            mediaCodec.configure((MediaFormat) request.b, surface, (MediaCrypto) request.e, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new pi2(mediaCodec, (a31) request.f);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                // Releasing before rethrowing frees the codec, since the caller never receives it;
                // the exception itself is rethrown unchanged.
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public void setRetrieverData(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Both this method and setExtractorData wrap the buffer in et2 and use it as the data
        // source.
        mediaMetadataRetriever.setDataSource(new et2(byteBuffer));
    }

    public boolean isSupported(CharSequence charSequence) {
        return false;
    }

    @Override
    public jn2 createOutput(int id, int type) {
        return new yb0();
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public void setExtractorData(MediaExtractor mediaExtractor, Object obj) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaExtractor.setDataSource(new et2(byteBuffer));
    }

    @Override
    public void handleEvent(l72 event) {
    }

    @Override
    public Object then(Task task) {
        Intent notificationIntent;
        // Returns an nu wrapping the intent stored under notification_data, or null when that key
        // holds none.
        Bundle data = (Bundle) task.getResult();
        if ((notificationIntent = (Intent) data.getParcelable("notification_data")) != null) {
            return new nu(notificationIntent);
        }
        return null;
    }

    public void applyIndicatorBounds(TabLayout tabLayout, View firstTabView, View secondTabView, float offset, Drawable targetDrawable) {
        // Both tabs go through computeIndicatorBounds. The left edge comes from a7.c with the
        // first tab's left, the offset and the second tab's left, and the right edge likewise,
        // while top and bottom keep the drawable's current values.
        RectF rectF = computeIndicatorBounds(tabLayout, firstTabView);
        RectF rectF2 = computeIndicatorBounds(tabLayout, secondTabView);
        targetDrawable.setBounds(a7.c((int) rectF.left, offset, (int) rectF2.left), targetDrawable.getBounds().top, a7.c((int) rectF.right, offset, (int) rectF2.right), targetDrawable.getBounds().bottom);
    }

    public AppMediaHelper(Context context) {
        this.type = 26;
    }

    public AppMediaHelper(View view) {
        this.type = 16;
        // On API 30 and up this builds a tb2 and sets its c field to the view; older versions
        // build an se1 instead, both with 8.
        if (Build.VERSION.SDK_INT >= 30) {
            new tb2(view, 8).c = view;
        } else {
            new se1(view, 8);
        }
    }
}
