/*
 * Tests the main-stream settings screen against the values held in devices.encoder. Each test
 * starts from load, which waits until the screen has been filled from the encoder. pick chooses a
 * row from a list dialog, and submit types values into fields, presses a set button and returns
 * the toast that ends the attempt. Video settings are written with set_btn1, picture settings with
 * set_btn2 and audio settings with set_btn3. The tests check the codes each button writes and the
 * accepted range of every numeric field, and the last test checks how audio enum lookups fall back
 * on unknown codes.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.widget.EditText;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.enums.AudioBitrateEnum;
import com.alnolor.wifiencoder.enums.AudioEncTypeEnum;
import com.alnolor.wifiencoder.enums.AudioGainEnum;
import com.alnolor.wifiencoder.enums.AudioOnvifTypeEnum;
import com.alnolor.wifiencoder.enums.AudioResampleEnum;
import com.alnolor.wifiencoder.enums.AudioSampleCheckEnum;
import com.alnolor.wifiencoder.enums.AudioTypeEnum;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 6: main stream video, picture and audio settings (get/set_codec, set_attr, get/set_audio). */
public class EncoderMainStreamActivityTest extends AppTestBase {

    /**
     * Replaced by load before every test method, so no screen state carries over between tests.
     */
    private EncoderMainStreamActivity activity;

    @Before
    public void load() throws Exception {
        // The wait needs both conditions: a filled rate field and an enabled audio set button.
        // That way no test reads or types into the form before the encoder's values have arrived.
        activity = start(EncoderMainStreamActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit(R.id.edit_rate).length() > 0 && activity.findViewById(R.id.set_btn3).isEnabled();
            }
        });
    }

    private EditText edit(int id) {
        // The cast throws ClassCastException if id names a view that is not an EditText.
        return (EditText) activity.findViewById(id);
    }

    private void pick(int row, int position) {
        // Clicking the row opens its list dialog. The first idle lets the dialog appear. The item
        // click passes the position as both position and id, and the second idle lets the choice
        // reach the row's text.
        activity.findViewById(row).performClick();
        idle();
        listDialog().performItemClick(null, position, position);
        idle();
    }

    /** Fills the fields, clicks the set button and returns the toast it ends with. */
    private String submit(int button, int[] fields, String... values) throws Exception {
        // values must hold at least as many entries as fields, or the loop throws
        // ArrayIndexOutOfBoundsException. Extra values are ignored, and an empty fields array only
        // presses the button.
        for (int i = 0; i < fields.length; i++) {
            edit(fields[i]).setText(values[i]);
        }
        // Clearing the toast record keeps the wait below from being satisfied at once by a toast
        // from an earlier submit.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        // The button's result appears later than the click, so this polls until a toast exists
        // instead of reading it straight away.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        });
        // On a rejected value this is the field's error toast; on a write it is the success or
        // prompt text.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The order of ids is the order of the values passed to submit. For VIDEO that is rate, fps,
     * gop; for PICTURE it is contrast, saturation, brightness, hue.
     */
    private static final int[] VIDEO = {R.id.edit_rate, R.id.edit_fps, R.id.edit_gop};
    private static final int[] PICTURE = {R.id.edit_contrast, R.id.edit_saturation, R.id.edit_brightness, R.id.edit_hue};

    @Test
    public void loadsPicksAndWritesVideoPictureAndAudio() throws Exception {
        // These are the values read on open: rate 4096, resolution 1920*1080, hue 50, audio 128k
        // and resampling 44.1k.
        assertEquals("4096", edit(R.id.edit_rate).getText().toString());
        assertEquals("1920*1080", text(activity, R.id.text_resolution));
        assertEquals("50", edit(R.id.edit_hue).getText().toString());
        assertEquals(activity.getString(R.string.audio_rate_128), text(activity, R.id.text_audio));
        assertEquals(activity.getString(R.string.audio_resampling_44_1k), text(activity, R.id.text_resampling));

        // Each pick takes a position other than the one loaded, so each label check below shows
        // that the choice reached the screen.
        pick(R.id.item_resolution, 1);
        pick(R.id.item_video_rotate, 1);
        pick(R.id.item_audio, 2);
        pick(R.id.item_resampling, 1);
        pick(R.id.item_audio_input, 1);
        assertEquals("1280*720", text(activity, R.id.text_resolution));
        assertEquals(activity.getString(R.string.video_rotate_90), text(activity, R.id.text_video_rotate));
        assertEquals(activity.getString(R.string.audio_rate_64), text(activity, R.id.text_audio));
        assertEquals(activity.getString(R.string.audio_resampling_32k), text(activity, R.id.text_resampling));
        assertEquals(activity.getString(R.string.audio_input_simulation), text(activity, R.id.text_audio_input));

        assertEquals(activity.getString(R.string.set_success), submit(R.id.set_btn1, VIDEO, "2048", "25", "50"));
        // The resolution label 1280*720 is split at the '*' into des_width "1280" and des_height
        // "720". Rotate position 1 is written as video_rotate "1".
        assertEquals("1280", devices.encoder.get("des_width"));
        assertEquals("720", devices.encoder.get("des_height"));
        assertEquals("2048", devices.encoder.get("cbr_BitRate"));
        assertEquals("25", devices.encoder.get("input_fps"));
        assertEquals("50", devices.encoder.get("venc_gop"));
        assertEquals("1", devices.encoder.get("video_rotate"));

        assertEquals(activity.getString(R.string.set_success), submit(R.id.set_btn2, PICTURE, "70", "60", "40", "30"));
        // The fields map to differently named keys: contrast goes to contr, saturation to satu,
        // brightness to luma and hue to hue.
        assertEquals("70", devices.encoder.get("contr"));
        assertEquals("60", devices.encoder.get("satu"));
        assertEquals("40", devices.encoder.get("luma"));
        assertEquals("30", devices.encoder.get("hue"));

        // The audio button types nothing and answers with encoder_net_prompt, not set_success. Its
        // picks are written as codes: 64k becomes "64000", 32k resampling becomes "3" and the
        // simulation input becomes "2".
        assertEquals(activity.getString(R.string.encoder_net_prompt), submit(R.id.set_btn3, new int[0]));
        assertEquals("64000", devices.encoder.get("bitrate"));
        assertEquals("3", devices.encoder.get("resample"));
        assertEquals("2", devices.encoder.get("audio_type"));
        // the reboot follows the reply on the io thread
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the last request is checked, so the reboot must be the final request sent.
                return devices.requests.get(devices.requests.size() - 1).contains("/cgi-bin/set_sys.cgi?type=reboot");
            }
        });
    }

    @Test
    public void videoAndPictureValuesAreCheckedAtTheirBounds() throws Exception {
        // The accepted ranges are 16 to 12000 for rate, 5 to 60 for fps and 2 to 200 for gop. An
        // empty rate is refused.
        String rate = activity.getString(R.string.wifi_settings_mainstream_toast_rate);
        String fps = activity.getString(R.string.wifi_settings_mainstream_toast_fps);
        String gop = activity.getString(R.string.wifi_settings_mainstream_toast_gop);
        String ok = activity.getString(R.string.set_success);
        // Each range is probed one step outside each end: 15 and 12001 for rate, 4 and 61 for fps,
        // 1 and 201 for gop.
        assertEquals(rate, submit(R.id.set_btn1, VIDEO, "15", "30", "60"));
        assertEquals(rate, submit(R.id.set_btn1, VIDEO, "12001", "30", "60"));
        assertEquals(rate, submit(R.id.set_btn1, VIDEO, "", "30", "60"));
        assertEquals(fps, submit(R.id.set_btn1, VIDEO, "16", "4", "60"));
        assertEquals(fps, submit(R.id.set_btn1, VIDEO, "16", "61", "60"));
        assertEquals(gop, submit(R.id.set_btn1, VIDEO, "16", "5", "1"));
        assertEquals(gop, submit(R.id.set_btn1, VIDEO, "16", "5", "201"));
        // After the seven refused submits, cbr_BitRate still holds the 4096 read on open, so a
        // refused submit writes nothing.
        assertEquals("4096", devices.encoder.get("cbr_BitRate"));
        // The lowest accepted values in all three fields together succeed, and the next submit
        // does the same with the highest ones.
        assertEquals(ok, submit(R.id.set_btn1, VIDEO, "16", "5", "2"));
        assertEquals("16", devices.encoder.get("cbr_BitRate"));
        assertEquals(ok, submit(R.id.set_btn1, VIDEO, "12000", "60", "200"));
        assertEquals("12000", devices.encoder.get("cbr_BitRate"));
        assertEquals("60", devices.encoder.get("input_fps"));
        assertEquals("200", devices.encoder.get("venc_gop"));

        // Picture fields accept 0 to 100. The values 101 and -1 and the non-number "x" each draw
        // the toast of the field that holds them.
        assertEquals(activity.getString(R.string.wifi_settings_mainstream_toast_contrast),
                submit(R.id.set_btn2, PICTURE, "101", "0", "0", "0"));
        assertEquals(activity.getString(R.string.wifi_settings_mainstream_toast_saturation),
                submit(R.id.set_btn2, PICTURE, "0", "-1", "0", "0"));
        assertEquals(activity.getString(R.string.wifi_settings_mainstream_toast_brightness),
                submit(R.id.set_btn2, PICTURE, "0", "0", "101", "0"));
        assertEquals(activity.getString(R.string.wifi_settings_mainstream_toast_hue),
                submit(R.id.set_btn2, PICTURE, "0", "0", "0", "x"));
        // contr is still the loaded 50 after the four refusals, and the edges 0 and 100 are
        // accepted next.
        assertEquals("50", devices.encoder.get("contr"));
        assertEquals(ok, submit(R.id.set_btn2, PICTURE, "0", "100", "0", "100"));
        assertEquals("0", devices.encoder.get("contr"));
        assertEquals("100", devices.encoder.get("hue"));
    }

    @Test
    public void unknownAudioCodesFallBackToDefaults() {
        // A string that is not an exact code gives each enum's default. This covers an unmatched
        // number, null, an empty string, a leading zero in "00" and a leading space in " 2".
        assertEquals(AudioBitrateEnum.bit_128k, AudioBitrateEnum.getEnumByString("44100"));
        assertEquals(AudioBitrateEnum.bit_128k, AudioBitrateEnum.getEnumByString(null));
        assertEquals(AudioResampleEnum.close, AudioResampleEnum.getEnumByString("00"));
        assertEquals(AudioTypeEnum.NUMBER, AudioTypeEnum.getEnumByString("3"));
        assertEquals(AudioEncTypeEnum.AAC, AudioEncTypeEnum.getEnumByString(" 2"));
        assertEquals(AudioGainEnum.Gain1, AudioGainEnum.getEnumByString("0.5"));
        assertEquals(AudioOnvifTypeEnum.G711, AudioOnvifTypeEnum.getEnumByString(""));
        assertEquals(AudioSampleCheckEnum.close, AudioSampleCheckEnum.getEnumByString("2"));
    }
}
