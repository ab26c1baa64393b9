package com.JaltaVio.leveldetector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, played by Android on a device: gives the device an accelerometer, starts
 * MainActivity as the home screen would, hands it the readings given with -Dreadings
 * ("x,y,z;x,y,z" in m/s²) as accelerometer events, prints what the screen shows and writes it
 * to target/screen.png, on a phone-sized screen. Left out of the plain test run by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Launcher extends AppTest {

    @Test
    public void start() throws Exception {
        for (String reading : System.getProperty("readings", "").split(";")) {
            if (reading.isBlank()) {
                continue;
            }
            String[] xyz = reading.split(",");
            read(Float.parseFloat(xyz[0].trim()), Float.parseFloat(xyz[1].trim()), Float.parseFloat(xyz[2].trim()));
            System.out.println("reading " + reading.trim() + ": header \"" + text(shown(R.id.tvHeaderAppName)
                    ? R.id.tvHeaderAppName : R.id.tvLockOrientation) + "\", " + text(R.id.tvValueX) + ", "
                    + text(R.id.tvValueY) + ", " + (shown(R.id.ivRadarbubble) ? "radar" : "tube") + " visible");
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }
}
