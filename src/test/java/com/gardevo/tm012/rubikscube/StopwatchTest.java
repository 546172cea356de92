/*
 * Tests the stopwatch drawn over the cube. A drag turn starts it from the time kept in Settings,
 * the solving turn pauses it, and pausing the Activity saves it. The frame shows its digits as
 * textures after the 162 sticker draws. The ActivityController is kept so the tests can pause and
 * resume the Activity.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

    private ActivityController<MainActivity> controller;
    private TimerView view;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        view = controller.get().view;
        Settings.setRotateSpeed(0);
    }

    private FakeGL10 frame() {
        FakeGL10 gl = new FakeGL10();
        gl.start(view, 320, 470);
        return gl;
    }

    private void turnTopRow(float toX) throws InterruptedException {
        // Drags along the front's top row from its middle sticker. toX -0.3 gives a u turn, as in
        // TouchTest, and +0.3 gives the opposite turn.
        TouchTest.drag(view, TouchTest.screen(view, 0, 0.3f, 0.45f), TouchTest.screen(view, toX, 0.3f, 0.45f));
    }

    @Test
    public void aDragTurnStartsTheClockFromTheSavedTimeAndAFrameShowsIt() throws InterruptedException {
        Settings.setTime(125300);
        frame();
        turnTopRow(-0.3f);
        assertFalse(view.clock.paused);
        Thread.sleep(250);
        assertTrue(view.clock.elapsedMillis > 125300);
        FakeGL10 gl = new FakeGL10();
        view.onDrawFrame(gl.gl);
        // textures: 2 to 11 the digits 0 to 9, 12 the separator, then the tick digit
        assertEquals(Arrays.asList(2, 4, 12, 2, 7, 12), gl.drawnTextures.subList(162, 168));
        assertTrue(gl.drawnTextures.get(168) >= 2 && gl.drawnTextures.get(168) <= 11);
    }

    @Test
    public void theTurnThatSolvesTheCubePausesTheClock() throws InterruptedException {
        frame();
        turnTopRow(-0.3f);
        // The second drag undoes the first, so it is the turn that solves the cube.
        turnTopRow(0.3f);
        assertTrue(view.cube.state.isSolved());
        assertTrue(view.clock.paused);
    }

    @Test
    public void pausingSavesTheTimeAndANewActivityResumesFromIt() throws InterruptedException {
        frame();
        turnTopRow(-0.3f);
        Thread.sleep(250);
        controller.pause();
        long saved = Settings.getTime();
        assertTrue(saved > 0);
        // The saved time equals the clock's value, so pausing stores exactly what the clock
        // reached.
        assertEquals(view.clock.elapsedMillis, saved);

        view = Robolectric.buildActivity(MainActivity.class).setup().get().view;
        frame();
        turnTopRow(-0.3f);
        assertTrue(view.clock.elapsedMillis >= saved);
        assertFalse(view.clock.paused);
    }

    @Test
    public void theSavedTimeShowsAndStaysWhenTheAppIsLeftWithoutATurn() throws InterruptedException {
        Settings.setTime(125300);
        frame();
        Thread.sleep(250);
        FakeGL10 gl = new FakeGL10();
        view.onDrawFrame(gl.gl);
        assertEquals(Arrays.asList(2, 4, 12, 2, 7, 12, 2), gl.drawnTextures.subList(162, 169));
        controller.pause();
        // The clock never started, so pausing leaves the saved value as it was.
        assertEquals(125300, Settings.getTime());

        controller.resume();
        frame();
        turnTopRow(-0.3f);
        assertTrue(view.clock.elapsedMillis >= 125300);
        assertFalse(view.clock.paused);
    }

    @Test
    public void fromAHundredMinutesOnTheLastTwoMinuteDigitsShow() {
        Settings.setTime(123 * 60000 + 5300);
        // 123 minutes show only as 2 3 (textures 4 and 5), and the seconds 05 show as before.
        assertEquals(Arrays.asList(4, 5, 12, 2, 7, 12, 2), frame().drawnTextures.subList(162, 169));
    }

    @Test
    public void noDigitsAreDrawnWithOptionsFive() {
        Settings.setOptions(5);
        // Only the sticker draws remain when the options value is 5.
        assertEquals(162, frame().drawnTextures.size());
    }
}
