/*
 * Opens the settings screen from the main activity's button or menu and checks that its checkboxes
 * reflect stored preferences, and that toggling them changes what the main screen shows on the
 * next reading. It also checks the viscosity option, which makes the main screen update only on
 * every fourth reading until it is reset. Each test starts from the fresh activity built by
 * startApp.
 */
package com.JaltaVio.leveldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {

    /**
     * Views are looked up on the given settings screen, since it is a separate activity from main.
     */
    CheckBox box(Setting setting, int id) {
        return (CheckBox) setting.findViewById(id);
    }

    @Test
    public void settingsButtonAndMenuOpenTheScreenAsStored() {
        click(main, R.id.bSettingopen);
        Setting setting = open(Setting.class);
        // Defaults with nothing stored: orientation lock off and angle display on.
        assertFalse(box(setting, R.id.checkBoxControlOrientation).isChecked());
        assertTrue(box(setting, R.id.checkBoxAngle).isChecked());

        // Stored after the first screen was built, so the second screen must read it when it
        // opens.
        PreferenceData.setCheckboxLockOrientation(main, true);
        menu(R.id.action_settings);
        assertTrue(box(open(Setting.class), R.id.checkBoxControlOrientation).isChecked());
    }

    @Test
    public void showAngleHidesAndShowsTheReadout() {
        menu(R.id.action_settings);
        Setting setting = open(Setting.class);
        // Clicking toggles the box and writes the preference at once; the readout only hides on
        // the next reading.
        click(setting, R.id.checkBoxAngle);
        assertFalse(PreferenceData.getCheckboxShowAngle(main));
        read(0.3f, -0.2f, 9.8f);
        assertFalse(shown(R.id.tvValueX));
        assertFalse(shown(R.id.tvValueY));
        click(setting, R.id.checkBoxAngle);
        read(0.3f, -0.2f, 9.8f);
        assertTrue(shown(R.id.tvValueX));
    }

    @Test
    public void lockOrientationShowsTheHeaderToggle() {
        menu(R.id.action_settings);
        click(open(Setting.class), R.id.checkBoxControlOrientation);
        assertTrue(PreferenceData.getCheckboxLockOrientation(main));
        read(0.3f, -0.2f, 9.8f);
        assertTrue(shown(R.id.tvLockOrientation));
        assertFalse(shown(R.id.tvHeaderAppName));
    }

    @Test
    public void viscosityHandlesEveryFourthReadingUntilReset() {
        menu(R.id.action_settings);
        Setting setting = open(Setting.class);
        click(setting, R.id.Rlviscosity);
        assertEquals("Viscosity Changed", ShadowToast.getTextOfLatestToast());
        // With viscosity on, readings 1 to 3 leave the X text empty, and reading 4 shows its own
        // value, 4.00, rather than any blend of the earlier ones.
        for (int i = 1; i <= 3; i++) {
            read(i, 0f, 9.8f);
            assertEquals("", text(R.id.tvValueX));
        }
        read(4f, 0f, 9.8f);
        assertEquals("X : 4.00", text(R.id.tvValueX));

        // A second click resets viscosity, after which a single reading updates the text at once.
        click(setting, R.id.Rlviscosity);
        assertEquals("Viscosity Reset to Default", ShadowToast.getTextOfLatestToast());
        read(1f, 0f, 9.8f);
        assertEquals("X : 1.00", text(R.id.tvValueX));
    }
}
