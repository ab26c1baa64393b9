/*
 * Checks that the About button in the settings panel opens the About screen showing its text, and
 * that the About menu item opens the same screen again.
 */
package com.JaltaVio.leveldetector;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

public class AboutTest extends AppTest {

    @Test
    public void aboutButtonAndMenuOpenItsText() {
        click(main, R.id.bAbout);
        About about = open(About.class);
        assertTrue(ShadowView.innerText(about.findViewById(android.R.id.content)).contains(about.getString(R.string.about_text)));
        menu(R.id.AboutMenuItemId);
        open(About.class);
    }
}
