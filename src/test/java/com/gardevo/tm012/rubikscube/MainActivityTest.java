/*
 * Starts the Activity under Robolectric and runs one fake GL pass at 320 by 470. It checks the
 * order of drawn textures: the cube's sticker texture first, then the stopwatch digits and
 * separators. It also checks that the digit resources are named d0 to d9.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndDrawsTheCubeAndTheStopwatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeGL10 gl = new FakeGL10();
        gl.start(activity.view, 320, 470);

        // texture 1 is the stickers, 2 to 11 the digits 0 to 9, 12 the separator
        assertEquals(162, Collections.frequency(gl.drawnTextures, 1));
        // With no saved time the stopwatch shows 00, separator, 00, separator, 0, which are
        // textures 2 2 12 2 2 12 2.
        assertEquals(Arrays.asList(2, 2, 12, 2, 2, 12, 2), gl.drawnTextures.subList(162, gl.drawnTextures.size()));
        for (int i = 0; i < 10; i++) {
            assertEquals("d" + i, activity.getResources().getResourceEntryName(2130968620 + i));
        }
    }
}
