/*
 * Drives the stage menu end to end: a scrambled cube, a chosen stage, and a wait on the shared
 * animating flag until the solver's moves have played. After that the cube must meet the stage's
 * goal.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardevo.tm012.rubikscube.solver.CubeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void choosingAStagePlaysItsMovesOnTheCube() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.setRotateSpeed(0);
        // A frame is needed first, because onOptionsItemSelected ignores the choice while
        // view.cube is null.
        new FakeGL10().start(activity.view, 320, 470);
        activity.view.cube.state = SolverTest.scrambled();

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(4, menu.size());
        assertEquals("First two layers", menu.getItem(1).getTitle());
        activity.onOptionsItemSelected(menu.getItem(1));
        // Polls for up to ten seconds (1000 times 10 ms), since the moves play on their own
        // thread.
        for (int i = 0; i < 1000 && CubeConstants.animating; i++) Thread.sleep(10);
        assertFalse(CubeConstants.animating);
        assertTrue(SolverTest.reached(activity.view.cube.state, 1));
    }
}
