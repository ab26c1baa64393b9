/*
 * Drives the main activity through the shared helpers and checks its behaviour: the sensor
 * listener follows pause and resume, flat readings move the round bubble while upright or sideways
 * ones move the tube bubble, the settings panel toggles and hides, and calibration shifts readings
 * and survives recreation. It also covers the store and share intents, exit and back, and the
 * header orientation lock. Each test starts from a fresh activity built by startApp.
 */
package com.JaltaVio.leveldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    /**
     * Expected search address used by rate, more apps and share alike; the tests compare against
     * it exactly or as the share text's ending.
     */
    static final String STORE = "https://play.google.com/store/search?q=sampledeveloper&c=apps";

    /**
     * Read at assertion time, after layout, so bubble positions can be checked against half the
     * layout's width.
     */
    int width() {
        return main.findViewById(R.id.mainRL).getWidth();
    }

    /**
     * Every calibrate prompt must carry this title. Per the tests below, the negative button saves
     * a calibration, the neutral one restores it and the positive one does neither.
     */
    void answerCalibrate(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Calibrate Sensors", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnItsLayoutAndListensOnlyWhileResumed() {
        assertTrue(main.findViewById(R.id.mainRL).isShown());
        assertTrue(shadowOf(sensorManager).hasListener(main, accelerometer));
        controller.pause();
        assertFalse(shadowOf(sensorManager).hasListener(main));
        controller.resume();
        assertTrue(shadowOf(sensorManager).hasListener(main, accelerometer));
    }

    @Test
    public void flatReadingMovesTheRadarBubble() {
        read(0.3f, -0.2f, 9.8f);
        assertTrue(shown(R.id.ivRadarbubble));
        assertFalse(shown(R.id.ivLevelbubble));
        // Flat case: the bubble sits at half the width minus 35 and moves 20 pixels per m/s² of x,
        // so x = 0.3 gives width/2 − 35 + 6.
        assertEquals(width() / 2 - 35 + 0.3f * 20, main.findViewById(R.id.ivRadarbubble).getX(), 0.01f);
        assertEquals("X : 0.30", text(R.id.tvValueX));
        assertEquals("Y : -0.20", text(R.id.tvValueY));
    }

    @Test
    public void uprightAndSidewaysReadingsShowTheTube() {
        read(1.5f, 9.6f, 0.4f);
        assertTrue(shown(R.id.ivLevelbubble));
        assertFalse(shown(R.id.ivRadarbubble));
        // Tube case: the bubble sits at half the width minus 40 and moves 30 pixels per m/s², so x
        // = 1.5 shifts it by 45.
        assertEquals(width() / 2 - 40 + 1.5f * 30, main.findViewById(R.id.ivLevelbubble).getX(), 0.01f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, main.getRequestedOrientation());
        // With gravity mostly along x (−9.6) the phone counts as sideways and landscape is
        // requested, where the 9.6 y reading above requested portrait.
        read(-9.6f, 0.5f, 0.4f);
        assertTrue(shown(R.id.ivLevelbubble));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
    }

    @Test
    public void settingsIconTogglesThePanelAndEachButtonHidesIt() {
        click(main, R.id.ivSettingButton);
        assertTrue(shown(R.id.RLSettingMenuItems));
        click(main, R.id.ivSettingButton);
        assertFalse(shown(R.id.RLSettingMenuItems));
        // The panel is reopened before each button, so each pass shows that the button itself
        // hides it again.
        for (int button : new int[] {R.id.bSettingopen, R.id.bCalibrate, R.id.bRateUs, R.id.bShare,
                R.id.bGetMoreApps, R.id.bAbout, R.id.bExit}) {
            click(main, R.id.ivSettingButton);
            click(main, button);
            assertFalse(shown(R.id.RLSettingMenuItems));
        }
    }

    @Test
    public void calibrateZeroesTheCurrentReadingUntilReset() {
        read(0.3f, -0.2f, 9.8f);
        click(main, R.id.bCalibrate);
        answerCalibrate(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Calibration Saved!", ShadowToast.getTextOfLatestToast());
        assertEquals("LOCKED", text(R.id.tvLockOrientation));
        // Calibrating at (0.3, −0.2) makes that reading the zero: (0.8, 0.3) then shows 0.8 − 0.3
        // = 0.50 and 0.3 − (−0.2) = 0.50.
        read(0.8f, 0.3f, 9.8f);
        assertEquals("X : 0.50", text(R.id.tvValueX));
        assertEquals("Y : 0.50", text(R.id.tvValueY));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, main.getRequestedOrientation());
        // The tube bubble uses the calibrated x too: 1.3 − 0.3 = 1.0, so it sits at width/2 − 40 +
        // 30.
        read(1.3f, 9.8f, 0.4f);
        assertEquals(width() / 2 - 40 + 1.0f * 30, main.findViewById(R.id.ivLevelbubble).getX(), 0.01f);

        // A second save while calibrated and a second restore while restored each answer only with
        // their Already toast, whether reached by menu or button.
        menu(R.id.CalibrateMenuItemId);
        answerCalibrate(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Already Calibrated!", ShadowToast.getTextOfLatestToast());
        menu(R.id.CalibrateMenuItemId);
        answerCalibrate(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Calibration Restored", ShadowToast.getTextOfLatestToast());
        assertEquals("LOCK ORIENTATION", text(R.id.tvLockOrientation));
        // After the restore, raw values come back: 0.8 is shown as 0.80 with no offset.
        read(0.8f, 0.3f, 9.8f);
        assertEquals("X : 0.80", text(R.id.tvValueX));
        click(main, R.id.bCalibrate);
        answerCalibrate(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Already Restored!", ShadowToast.getTextOfLatestToast());

        // The positive button is checked by counting toasts before and after, proving it shows
        // none, and the stored calibrate flag stays false after the restore above.
        int toasts = ShadowToast.shownToastCount();
        click(main, R.id.bCalibrate);
        answerCalibrate(DialogInterface.BUTTON_POSITIVE);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(PreferenceData.getCalibrate(main));
    }

    @Test
    public void calibrationOutlivesARecreatedScreen() {
        read(0.3f, -0.2f, 9.8f);
        click(main, R.id.bCalibrate);
        answerCalibrate(DialogInterface.BUTTON_NEGATIVE);
        // recreate yields a new activity instance, so main is reassigned; the offset and locked
        // orientation must then come from stored preferences rather than the old instance.
        main = controller.recreate().get();
        read(0.8f, 0.3f, 9.8f);
        assertEquals("X : 0.50", text(R.id.tvValueX));
        assertEquals("Y : 0.50", text(R.id.tvValueY));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, main.getRequestedOrientation());
    }

    @Test
    public void rateMoreAppsAndShareSendTheStoreAddress() {
        click(main, R.id.bRateUs);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        menu(R.id.GetMoreAppsMenuItemId);
        assertEquals(STORE, started().getDataString());

        menu(R.id.ShareMenuItemId);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the actual text intent is read from its EXTRA_INTENT
        // extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Bubble Level Detector App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void exitFinishesAndBackClearsCalibration() {
        menu(R.id.ExitMenuItemId);
        assertTrue(main.isFinishing());

        // The first activity is finishing, so startApp builds a fresh one; the calibrate flag is
        // set directly so the test shows back clears it.
        startApp();
        PreferenceData.setCalibrate(main, true);
        main.onBackPressed();
        assertFalse(PreferenceData.getCalibrate(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void headerLockHoldsTheOrientation() {
        // The lock setting is written straight to preferences; the header swap to the lock toggle
        // only shows up on the next reading.
        PreferenceData.setCheckboxLockOrientation(main, true);
        read(0.3f, 9.6f, 0.4f);
        assertTrue(shown(R.id.tvLockOrientation));
        assertFalse(shown(R.id.tvHeaderAppName));
        click(main, R.id.tvLockOrientation);
        assertEquals("LOCKED", text(R.id.tvLockOrientation));
        // While locked, a sideways reading leaves the orientation locked; after unlocking, the
        // same reading requests landscape.
        read(9.6f, 0.3f, 0.4f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, main.getRequestedOrientation());
        click(main, R.id.tvLockOrientation);
        assertEquals("LOCK ORIENTATION", text(R.id.tvLockOrientation));
        read(9.6f, 0.3f, 0.4f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
    }
}
