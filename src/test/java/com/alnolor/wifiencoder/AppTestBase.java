package com.alnolor.wifiencoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.standin.DeviceStandIn;
import com.alnolor.wifiencoder.utils.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the device stand-in: the discovery probe goes to
 * 127.0.0.1 and every HTTP call to the stand-in, which is the JVM's HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared by every test in a class; started once per class and reset before each test.
     */
    protected static DeviceStandIn devices;

    @BeforeClass
    public static void startDevices() throws Exception {
        devices = DeviceStandIn.start();
        // Runs only once per class, so a test that points the probe elsewhere must set it back
        // afterwards.
        BroadcastUtil.setBroadcastAddress("127.0.0.1");
    }

    @AfterClass
    public static void stopDevices() {
        devices.stop();
    }

    @Before
    public void resetDevicesAndAddresses() {
        // Clears the recorded requests and stored values so each test starts from the same device
        // state.
        devices.reset();
        // Expected request strings in the tests carry these hosts. Setting them before each test
        // also undoes a test that moved an address.
        EncoderConstant.setEncoderAddress("192.168.188.31");
        RouterConstant.setRouterAddress("192.168.188.1");
    }

    /** ButterKnife re-arms its click debounce through the main looper, so it is idled after each test. */
    @After
    public void idleAfter() {
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the work the screens run on Schedulers.io() has come back. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 30 s. Polling every 50 ms gives at most about 600 checks.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idles before each check so results posted back to the main looper are delivered
            // before the condition is read.
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a row and checks the screen it starts and its request code (-1: started without a result). */
    protected static Intent opens(Activity activity, int rowId, Class<?> screen, int requestCode) {
        activity.findViewById(rowId).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** Taps a row, answers its confirm dialog with the positive button and waits for the screen to close. */
    protected static void confirmAndAwaitFinish(final Activity activity, int rowId) throws Exception {
        activity.findViewById(rowId).performClick();
        idle();
        // The click only shows the dialog after the idle above, so the dialog is looked up after
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The list of the latest shown list dialog (ListItemDialog): performItemClick(null, row, row) picks a row. */
    protected static ListView listDialog() {
        // Assumes the dialog's content view holds the ListView as its first child; another layout
        // breaks the cast.
        return (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a screen shows, in layout order: what a person reads on it. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // GONE and INVISIBLE both stop the walk, so nothing under a hidden view is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped. Any TextView subclass, such as a Button or EditText, is listed
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
