/*
 * Tests the OSD screen with a text layer and a bitmap layer, on a preview one quarter the size of
 * the frame. open starts the activity and waits for its content view. pick returns a chosen file
 * through the file picker's result, drag sends a down and a move touch to the preview, and at
 * reads the text layer's frame coordinates. The tests edit both layer kinds and check what
 * title_confirm writes to devices.encoder. They also cover how drags are clamped and rounded, how
 * colour codes fall back, and how a failed upload frees pick again.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.enums.TextBgColorEnum;
import com.alnolor.wifiencoder.enums.TextColorEnum;
import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;
import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the OSD overlay screen. A 480 px wide preview of the 1920x1080 frame: zoom 1/4. */
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class EncoderOSDActivityTest extends AppTestBase {

    @Test
    public void editsLayersUploadsABitmapAndSetsTheOverlay() throws Exception {
        // Buttons count layers from 1 while keys count from 0, so text1_txt seeded here is what
        // text2_btn shows, and text1_btn edits the text0_* keys.
        devices.encoder.put("text1_txt", "Sport");
        EncoderOSDActivity a = open();
        assertEquals("1920*1080", text(a, R.id.tag_resolution));
        // LIVE is the first layer's text as loaded, before "News" replaces it.
        assertEquals("LIVE", text(a, R.id.text_size_input));
        ((EditText) a.findViewById(R.id.text_size_input)).setText("News");
        ((SeekBar) a.findViewById(R.id.text_size_seekBar)).setProgress(40);
        // Opening the colour panel exposes both lists. Colour item 2 ends up as text0_color "2",
        // and background item 1 ends up as text0_bg "1".
        click(a, R.id.text_layout_color);
        ListView colours = (ListView) a.findViewById(R.id.text_wheelview);
        colours.performItemClick(colours.getChildAt(2), 2, 2);
        ListView backgrounds = (ListView) a.findViewById(R.id.bg_wheelview);
        backgrounds.performItemClick(backgrounds.getChildAt(1), 1, 1);
        // These arrow clicks leave the layer at 60,60 in frame coordinates, the values written to
        // text0_x and text0_y.
        click(a, R.id.text_layout_position);
        click(a, R.id.right_button);
        click(a, R.id.down_button);
        click(a, R.id.text2_btn); // the text box shows the chosen layer's text
        assertEquals("Sport", text(a, R.id.text_size_input));
        click(a, R.id.text1_btn);
        assertEquals("News", text(a, R.id.text_size_input));

        // Bitmap mode is selected and bmp_btn2 picks the slot written under the bmp1_* keys.
        click(a, R.id.rb_osd_bmp);
        click(a, R.id.bmp_btn2); // its marker stands at 1600,200 scaled by 1/4
        RelativeLayout.LayoutParams marker = (RelativeLayout.LayoutParams)
                ((ViewGroup) a.findViewById(R.id.show_view)).getChildAt(0).getLayoutParams();
        // The 1/4 zoom turns the frame point 1600,200 into preview margins 400,50.
        assertEquals(Arrays.asList(400, 50), Arrays.asList(marker.leftMargin, marker.topMargin));
        ((SeekBar) a.findViewById(R.id.bmp_alpha_seekBar)).setProgress(64);
        // A real file is written so the upload has five bytes to read. The bytes are compared with
        // what the encoder received.
        File bmp = new File(Environment.getExternalStorageDirectory(), "logo.bmp");
        bmp.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(bmp);
        out.write(new byte[]{'B', 'M', 1, 2, 3});
        out.close();
        pick(a, bmp.getPath());
        // The label shows only the file name, not the full path.
        assertEquals("logo.bmp", text(a, R.id.bmp_pick_name));
        click(a, R.id.bmp_show_check);
        synchronized (devices) { // the stand-in holds the upload until this block ends
            click(a, R.id.bmp_upload_btn);
            // While the upload is held, pick does not open the picker; it repeats the uploading
            // toast instead.
            click(a, R.id.bmp_pick_btn);
            assertEquals(a.getString(R.string.osd_toast_uploading_s, "logo.bmp"), ShadowToast.getTextOfLatestToast());
            click(a, R.id.bmp_btn1); // another slot is chosen while the upload runs
        }
        waitForToast(a.getString(R.string.osd_upload_success_s));
        // Once the upload has ended, pick on that slot opens the file picker again.
        click(a, R.id.bmp_btn2);
        click(a, R.id.bmp_pick_btn); // the uploaded slot picks again
        assertEquals(LFilePickerActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.title_confirm);
        // title_confirm writes every layer, and its success toast marks the point where the keys
        // below are set.
        waitForToast(a.getString(R.string.set_success));

        Map<String, String> e = devices.encoder;
        // The text size is written as 48 for seek bar progress 40, so the stored size is not the
        // raw progress.
        assertEquals(Arrays.asList("News", "48", "2", "1", "60", "60"), Arrays.asList(e.get("text0_txt"),
                e.get("text0_size"), e.get("text0_color"), e.get("text0_bg"), e.get("text0_x"), e.get("text0_y")));
        // bmp1_alpha takes the raw seek bar progress 64, and bmp1_sle "1" comes from the show
        // check.
        assertEquals(Arrays.asList("logo.bmp", "64", "1", "1600", "200"), Arrays.asList(e.get("bmp1_name"),
                e.get("bmp1_alpha"), e.get("bmp1_sle"), e.get("bmp1_x"), e.get("bmp1_y")));
        assertArrayEquals(new byte[]{'B', 'M', 1, 2, 3}, devices.uploaded("logo.bmp"));

        click(a, R.id.title_cancel);
        // Cancel finishes the screen.
        assertTrue(a.isFinishing());
    }

    /** Preview pixels map back through the zoom, kept inside the preview and rounded down to tens. */
    @Test
    public void dragsAreClampedToThePreviewAndRoundedDownToTens() throws Exception {
        EncoderOSDActivity a = open();
        View preview = a.findViewById(R.id.show_view);
        View marker = ((ViewGroup) preview).getChildAt(0);
        // A drag far past the top-left corner clamps the layer to 0,0.
        drag(preview, -500, -500);
        click(a, R.id.up_button); // the arrows are kept inside the preview too
        click(a, R.id.left_button);
        assertEquals(Arrays.asList(0, 0), at(a));
        // A drag of 13,7 preview pixels is 52,28 in the frame after the 4x zoom, and rounding down
        // to tens gives 50,20.
        drag(preview, 13, 7);
        assertEquals(Arrays.asList(50, 20), at(a));
        drag(preview, 5000, 5000);
        // The largest x is (480 minus half the marker's width) times 4, and the largest y is (180
        // minus the marker's height) times 4. Both are rounded down to tens, and integer division
        // does the rounding.
        List<Integer> corner = Arrays.asList((480 - marker.getMeasuredWidth() / 2) * 4 / 10 * 10,
                (180 - marker.getMeasuredHeight()) * 4 / 10 * 10);
        // Arrow clicks at the corner do not move the layer past it.
        click(a, R.id.down_button);
        click(a, R.id.right_button);
        assertEquals(corner, at(a));

        click(a, R.id.rb_osd_bmp); // in bitmap mode the drag moves the bitmap layer instead
        drag(preview, -500, -500);
        // The bitmap layer moves to 0,0 while the text layer stays at the corner, so a drag moves
        // only the layer whose mode is selected.
        assertEquals(Arrays.asList(0, 0), Arrays.asList(a.getCodecOsdBmpBean().getX(), a.getCodecOsdBmpBean().getY()));
        assertEquals(corner, at(a));
    }

    /** Colour codes: text and background codes are shifted by one; unknown codes fall back. */
    @Test
    public void unknownColourCodesFallBackToBlackTextOnTransparent() throws Exception {
        // Code "2" gives red text but a white background. null gives black text, and "02" gives a
        // transparent background because it is not an exact code.
        assertEquals(TextColorEnum.red, TextColorEnum.getTextColorEnum("2"));
        assertEquals(TextBgColorEnum.white, TextBgColorEnum.getTextBgColorEnum("2"));
        assertEquals(TextColorEnum.black, TextColorEnum.getTextColorEnum(null));
        assertEquals(TextBgColorEnum.transparent, TextBgColorEnum.getTextBgColorEnum("02"));

        // "10" is unknown as a text colour but valid as a background, so one seeded value shows
        // both the fall-back and a real match.
        devices.encoder.put("text0_color", "10");
        devices.encoder.put("text0_bg", "10");
        EncoderOSDActivity a = open();
        assertEquals(TextColorEnum.black, a.getCodecOsdTextBean().getColor());
        assertEquals(TextBgColorEnum.purple, a.getCodecOsdTextBean().getBg());
        // The lists' checked rows follow the loaded colours: position 0 for the black fall-back
        // and position 10 for the purple background.
        assertEquals(0, ((ListView) a.findViewById(R.id.text_wheelview)).getCheckedItemPosition());
        assertEquals(10, ((ListView) a.findViewById(R.id.bg_wheelview)).getCheckedItemPosition());
    }

    /** A failed upload (the picked file is gone) leaves nothing on the encoder and frees pick again. */
    @Test
    public void aFailedUploadFreesPickAgain() throws Exception {
        final EncoderOSDActivity a = open();
        click(a, R.id.rb_osd_bmp);
        // Uploading with nothing picked only shows the osd_toast_upload_bmp prompt.
        click(a, R.id.bmp_upload_btn);
        assertEquals(a.getString(R.string.osd_toast_upload_bmp), ShadowToast.getTextOfLatestToast());
        // The path is never created, so the upload that follows cannot read the file.
        pick(a, new File(Environment.getExternalStorageDirectory(), "gone.bmp").getPath());
        click(a, R.id.bmp_upload_btn);
        // Pick opens the picker only when no upload is running. Clicking it until a picker intent
        // appears therefore waits for the failed upload to end.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(a, R.id.bmp_pick_btn);
                return nextStarted(a) != null;
            }
        });
        assertFalse(ShadowToast.showedToast(a.getString(R.string.osd_upload_success_s)));
        // The first slot's name stays empty and nothing is stored under gone.bmp, so the failure
        // wrote nothing.
        assertEquals("", devices.encoder.get("bmp0_name"));
        assertNull(devices.uploaded("gone.bmp"));
    }

    private EncoderOSDActivity open() throws Exception {
        // Content becomes visible only after the screen has loaded, so returning earlier would let
        // a test read empty layer fields.
        final EncoderOSDActivity a = start(EncoderOSDActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.content_view).getVisibility() == View.VISIBLE;
            }
        });
        return a;
    }

    private static void pick(Activity a, String path) {
        // The helper first checks that pick opened the file picker, then delivers RESULT_OK with a
        // one-path list under Constant.RESULT_INFO. The idle lets the activity handle the result.
        click(a, R.id.bmp_pick_btn);
        Intent picker = nextStarted(a);
        assertEquals(LFilePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(path);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Constant.RESULT_INFO, paths));
        idle();
    }

    private static void drag(View preview, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Both events share one timestamp and no ACTION_UP follows. The move lies dx,dy away from
        // the down point at 100,100, and the layer shifts by that difference.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        idle();
    }

    private static List<Integer> at(EncoderOSDActivity a) {
        // Returned as a list so it compares directly with Arrays.asList in the assertions.
        return Arrays.asList(a.getCodecOsdTextBean().getX(), a.getCodecOsdTextBean().getY());
    }

    private static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so an earlier toast with this text does not end
                // the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
