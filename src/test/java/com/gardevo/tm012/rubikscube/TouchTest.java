/*
 * Tests how drags on the view become turns. screen projects a cube point to pixels with the
 * frustum and matrices the renderer draws with, so a drag between projected points starts and ends
 * on known stickers. drag feeds the touch events and waits for the turn thread. Each test compares
 * the state with a fresh cube given the expected move.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.gardevo.tm012.rubikscube.solver.CubeConstants;
import com.gardevo.tm012.rubikscube.solver.MatrixHelper;
import com.gardevo.tm012.rubikscube.solver.Vector3;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    private TimerView view;

    @Before
    public void setUp() {
        view = Robolectric.buildActivity(MainActivity.class).setup().get().view;
        Settings.setRotateSpeed(0);
        new FakeGL10().start(view, view.getWidth(), view.getHeight());
    }

    /** where a point of the cube shows on the screen */
    static float[] screen(CubeRenderer view, float x, float y, float z) {
        float[] projection = new float[16], modelView = new float[16], all = new float[16], out = new float[4];
        // Near 1 and far 10 match the renderer's zNear and zFar. The half sizes come from its last
        // onSurfaceChanged.
        Matrix.frustumM(projection, 0, -view.halfWidth, view.halfWidth, -view.halfHeight, view.halfHeight, 1, 10);
        // viewMatrix times rotation is the model-view that onDrawFrame builds with glLoadMatrixf,
        // then glMultMatrixf.
        Matrix.multiplyMM(modelView, 0, MatrixHelper.viewMatrix, 0, MatrixHelper.rotation, 0);
        Matrix.multiplyMM(all, 0, projection, 0, modelView, 0);
        Matrix.multiplyMV(out, 0, all, 0, new float[]{x, y, z, 1}, 0);
        // Normalised coordinates from -1 to 1 map to pixels, with y flipped since screen y grows
        // downward. A point at (0, 0) lands at the view's centre.
        return new float[]{(out[0] / out[3] + 1) / 2 * view.getWidth(), (1 - out[1] / out[3]) / 2 * view.getHeight()};
    }

    static void touch(CubeRenderer view, int action, float[] at) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0], at[1], 0));
    }

    /** a drag between two screen points, waiting for the turn it starts to end */
    static void drag(CubeRenderer view, float[] from, float[] to) throws InterruptedException {
        touch(view, MotionEvent.ACTION_DOWN, from);
        // The first move that carries the touched point more than 0.1 from where it landed starts
        // the turn. onTouchEvent then clears dragging, so later moves of the same drag start no
        // second turn.
        touch(view, MotionEvent.ACTION_MOVE, new float[]{(from[0] + to[0]) / 2, (from[1] + to[1]) / 2});
        touch(view, MotionEvent.ACTION_MOVE, to);
        touch(view, MotionEvent.ACTION_UP, to);
        // Waits up to five seconds (500 times 10 ms) for the turn thread to clear animating.
        for (int i = 0; i < 500 && CubeConstants.animating; i++) Thread.sleep(10);
        assertFalse(CubeConstants.animating);
    }

    private void assertTurned(String move, int count) {
        RubikCube expected = new RubikCube();
        expected.runMove(move, count);
        assertArrayEquals(RubikCubeTest.faces(expected), RubikCubeTest.faces(view.cube.state));
    }

    @Test
    public void dragLeftAlongTheFrontTopRowTurnsU() throws InterruptedException {
        drag(view, screen(view, 0, 0.3f, 0.45f), screen(view, -0.3f, 0.3f, 0.45f));
        assertTurned("u", 1);
    }

    @Test
    public void dragUpTheFrontLeftColumnTurnsLPrime() throws InterruptedException {
        drag(view, screen(view, -0.3f, -0.3f, 0.45f), screen(view, -0.3f, 0, 0.45f));
        assertTurned("l", 3);
    }

    @Test
    public void dragOnTheUpFaceTurnsTheRightLayer() throws InterruptedException {
        drag(view, screen(view, 0.3f, 0.45f, 0.3f), screen(view, 0.3f, 0.45f, 0));
        assertTurned("r", 1);
    }

    @Test
    public void dragOffTheCubeTurnsTheWholeCubeAndFaceDragsFollowIt() throws InterruptedException {
        float[] before = MatrixHelper.rotation.clone();
        // A drag from (10, 10), off the cube, turns the whole cube, so the state stays unturned.
        // The face drag after it still gives u, because screen and onFace both use the new
        // rotation.
        drag(view, new float[]{10, 10}, new float[]{110, 60});
        assertFalse(Arrays.equals(before, MatrixHelper.rotation));
        assertTurned("u", 0);
        drag(view, screen(view, 0, 0.3f, 0.45f), screen(view, -0.3f, 0.3f, 0.45f));
        assertTurned("u", 1);
    }

    @Test
    public void aDragAlongAFaceDiagonalMatchesNoDirectionAndTurnsNothing() throws InterruptedException {
        drag(view, screen(view, -0.3f, -0.3f, 0.45f), screen(view, -0.3f, 0, 0.45f));
        // A direct turnFace call whose end moves equally in x and y must leave the state as the
        // drag left it.
        view.cube.turnFace(0, 2, 0, new Vector3(-0.3f, -0.3f, 0.45f), new Vector3(0, 0, 0.45f));
        assertTurned("l", 3);
    }

    @Test
    public void aTapTurnsNothing() throws InterruptedException {
        // Start and end are the same point, so the touched point never moves more than 0.1 and no
        // turn starts.
        drag(view, screen(view, 0, 0.3f, 0.45f), screen(view, 0, 0.3f, 0.45f));
        assertTurned("u", 0);
    }
}
