/*
 * Shared base for the Robolectric tests: startApp builds a fresh device and activity before each
 * test, and the helpers feed readings, clicks and menu picks, each ending by idling the main
 * looper so work posted to it runs before any assertion. Subclasses inspect the screen through
 * shown and text and follow newly started screens through started and open.
 */
package com.JaltaVio.leveldetector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Starts MainActivity as Android would, on a device with an accelerometer, and drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    SensorManager sensorManager;
    Sensor accelerometer;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void startApp() {
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before setup() so it already exists when the activity starts and
        // registers its listener, which the main test checks.
        shadowOf(sensorManager).addSensor(accelerometer);
        // setup() drives the activity through create, start and resume, so it is visible and
        // listening once startApp returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    void read(float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menu(int id) {
        // A fresh RoboMenu is filled through onCreateOptionsMenu on every call, so the id must be
        // one of the items that method adds.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent started() {
        // Each call takes the next recorded intent off the queue, so two calls in a row return
        // successive starts, not the same one.
        return shadowOf(main).getNextStartedActivity();
    }

    <T extends Activity> T open(Class<T> screen) {
        // If no activity was started, intent is null and the getComponent call below fails the
        // test.
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen is built from the same intent, so it receives whatever extras the main
        // activity put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
