/*
 * Checks that MoveSequence reads a move log with the counts given below: each lowercase token is
 * one quarter turn and each uppercase token is three.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertArrayEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveSequenceTest {

    @Test
    public void playLeavesTheStateThatRunMoveGives() {
        Settings.init(RuntimeEnvironment.getApplication());
        Settings.setRotateSpeed(0);
        Cube cube = new Cube(1);
        // The string holds all 18 tokens plus two more f's. "mrr" checks a slice token followed by
        // a one-letter one, and "ff" checks two one-letter tokens back to back.
        new MoveSequence("umuDLmrrFMFbffMRUMUdlRfmfB", cube).play();
        RubikCube expected = new RubikCube();
        String[] moves = {"u", "mu", "d", "l", "mr", "r", "f", "mf", "b", "f", "f", "mr", "u", "mu", "d", "l", "r", "f", "mf", "b"};
        int[] counts = {1, 1, 3, 3, 1, 1, 3, 3, 1, 1, 1, 3, 3, 3, 1, 1, 3, 1, 1, 3};
        for (int i = 0; i < moves.length; i++) expected.runMove(moves[i], counts[i]);
        assertArrayEquals(RubikCubeTest.faces(expected), RubikCubeTest.faces(cube.state));
    }
}
