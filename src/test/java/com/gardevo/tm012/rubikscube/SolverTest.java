/*
 * Tests each solving stage from one fixed scramble. The stage must not hold before solveStage runs
 * and must hold after. The move log solveStage returns, replayed on a fresh scramble, must give
 * the same faces.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class SolverTest {

    static final String SCRAMBLE = "r u F d B l mr U f R b D L mf u r F u l B d R f U b";

    /** the scramble, each lowercase token a quarter turn, each uppercase one three */
    static RubikCube scrambled() {
        RubikCube cube = new RubikCube();
        replay(cube, SCRAMBLE.replace(" ", ""));
        return cube;
    }

    static void replay(RubikCube cube, String moves) {
        // An optional m joins the next letter into one slice token, so "mr" is one move. An
        // uppercase token such as "U" becomes runMove("u", 3).
        Matcher token = Pattern.compile("[mM]?[a-zA-Z]").matcher(moves);
        while (token.find()) {
            String move = token.group();
            cube.runMove(move.toLowerCase(), move.equals(move.toLowerCase()) ? 1 : 3);
        }
    }

    /** stage 0: down face and bottom row; 1: also the middle row; 2: also the up edges; 3: also the up face */
    static boolean reached(RubikCube cube, int stage) {
        // Each check is and-ed into reached, so one mismatch fails the stage. Stage 0 looks at row
        // 2 of the four sides; later stages look at rows 1 and 2.
        boolean reached = cube.down.isSolved();
        for (Face side : new Face[]{cube.front, cube.left, cube.back, cube.right}) {
            for (int row = stage == 0 ? 2 : 1; row < 3; row++)
                for (int column = 0; column < 3; column++)
                    reached &= side.stickers[row][column] == side.stickers[1][1];
        }
        int[][] up = cube.up.stickers;
        // The up edges: the four stickers beside the up centre must match it.
        if (stage >= 2) reached &= up[0][1] == up[1][1] && up[1][0] == up[1][1] && up[1][2] == up[1][1] && up[2][1] == up[1][1];
        return reached && (stage < 3 || cube.up.isSolved());
    }

    @Test(timeout = 20000)
    public void eachStageReachesItsGoalAndReturnsTheMovesThatGetThere() {
        for (int stage = 0; stage < 4; stage++) {
            // Every stage starts from the scramble, not from where the previous stage ended.
            RubikCube cube = scrambled();
            assertFalse(reached(cube, stage));
            String moves = cube.solveStage(stage);
            assertTrue("stage " + stage, reached(cube, stage));
            RubikCube replayed = scrambled();
            replay(replayed, moves);
            assertArrayEquals(RubikCubeTest.faces(cube), RubikCubeTest.faces(replayed));
        }
    }
}
