/*
 * Runs single RotationThread turns synchronously through run(). Each test then checks the cube's
 * state, the sticker textures and whether the turn sound was played.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotationThreadTest {

    @Before
    public void setUp() {
        Settings.init(RuntimeEnvironment.getApplication());
        Settings.setRotateSpeed(0);
        // SoundManager.playSound does nothing while the pool is null, so the pool must exist
        // before any turn for the sound checks to mean anything.
        SoundManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aTurnChangesTheStateAndTheStickersAndPlaysTheSoundWhenEnabled() {
        Settings.setSoundEnabled(true);
        Cube cube = new Cube(1);
        // Type 0 is the "u" token in MoveSequence's table, so the state must match one quarter u.
        new RotationThread(0, cube).run();
        RubikCube expected = new RubikCube();
        expected.runMove("u", 1);
        assertArrayEquals(RubikCubeTest.faces(expected), RubikCubeTest.faces(cube.state));
        for (CubeFace sticker : cube.stickers) {
            // the front's top row now shows the right colour, the rest of the front keeps its own
            if (sticker.faceIndex == 2) assertEquals(sticker.y == 1 ? 4 : 3, sticker.textureIndex);
            // After the turn ends, no sticker is left part-way through its rotation.
            assertEquals(0f, sticker.angleY, 0f);
        }
        assertTrue(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.turn));
    }

    @Test
    public void aTurnIsSilentWhenSoundIsOff() {
        Settings.setSoundEnabled(false);
        // Type 13 is "f" in the same table.
        new RotationThread(13, new Cube(1)).run();
        assertFalse(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.turn));
    }
}
