/*
 * Tests RubikCube's moves on a cube whose 54 stickers carry distinct labels, so each sticker can
 * be followed. pieces groups the sticker places of each piece. Comparing the sorted label sets of
 * pieces before and after a move shows whether one piece's stickers stayed together, whatever
 * their twist.
 */
package com.gardevo.tm012.rubikscube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RubikCubeTest {

    static final String[] MOVES = {"f", "b", "r", "l", "u", "d", "mr", "mf", "mu"};

    static int[][][] faces(RubikCube cube) {
        // The order up, left, front, right, back, down gives the face numbers 0 to 5 that labelled
        // and pieces use.
        return new int[][][]{cube.up.stickers, cube.left.stickers, cube.front.stickers,
                cube.right.stickers, cube.back.stickers, cube.down.stickers};
    }

    /** a cube whose 54 stickers all differ: face * 9 + row * 3 + column */
    static RubikCube labelled() {
        RubikCube cube = new RubikCube();
        int[][][] faces = faces(cube);
        // Label i sits at face i / 9, row i / 3 % 3, column i % 3. For example, 22 is the front's
        // centre and 18 is its top-left corner.
        for (int i = 0; i < 54; i++) faces[i / 9][i / 3 % 3][i % 3] = i;
        return cube;
    }

    /** the sticker places (face, row, column) of each of the 26 pieces, as Cube.updateStickers lays them out */
    static List<int[][]> pieces() {
        List<int[][]> pieces = new ArrayList<>();
        // Of the 27 positions, only the centre (0, 0, 0) lies on no face and is skipped. That
        // leaves 26 pieces: corners with three places, edges with two and centres with one.
        for (int x = -1; x < 2; x++) for (int y = -1; y < 2; y++) for (int z = -1; z < 2; z++) {
            List<int[]> places = new ArrayList<>();
            if (y == 1) places.add(new int[]{0, z + 1, x + 1});
            if (x == -1) places.add(new int[]{1, 1 - y, z + 1});
            if (z == 1) places.add(new int[]{2, 1 - y, x + 1});
            if (x == 1) places.add(new int[]{3, 1 - y, 1 - z});
            if (z == -1) places.add(new int[]{4, 1 - y, 1 - x});
            if (y == -1) places.add(new int[]{5, 1 - z, x + 1});
            if (!places.isEmpty()) pieces.add(places.toArray(new int[0][]));
        }
        return pieces;
    }

    static int[] labelsAt(RubikCube cube, int[][] places) {
        int[] labels = new int[places.length];
        for (int i = 0; i < places.length; i++) labels[i] = faces(cube)[places[i][0]][places[i][1]][places[i][2]];
        // Sorted so that pieces match as sets, whatever way a turn twisted them.
        Arrays.sort(labels);
        return labels;
    }

    @Test
    public void eachQuarterTurnMovesWholePiecesOfItsLayer() {
        RubikCube start = labelled();
        for (String move : MOVES) {
            RubikCube cube = labelled();
            cube.runMove(move, 1);
            List<int[]> solvedPieces = new ArrayList<>();
            for (int[][] piece : pieces()) solvedPieces.add(labelsAt(start, piece));
            for (int[][] piece : pieces()) {
                int[] now = labelsAt(cube, piece);
                assertTrue(move + " split a piece: " + Arrays.toString(now),
                        solvedPieces.stream().anyMatch(p -> Arrays.equals(p, now)));
            }
            int moved = 0;
            for (int i = 0; i < 54; i++) if (faces(cube)[i / 9][i / 3 % 3][i % 3] != i) moved++;
            // A face turn moves 20 stickers: the 8 around the turned face's centre and 12 on the
            // four sides. A slice moves 12: four centres and eight edge stickers.
            assertEquals(move, move.startsWith("m") ? 12 : 20, moved);
        }
    }

    @Test
    public void aTurnAndItsInverseGiveBackTheStart() {
        for (String move : MOVES) {
            RubikCube cube = labelled();
            cube.runMove(move, 1);
            assertFalse(move, Arrays.deepEquals(faces(labelled()), faces(cube)));
            // Three more quarter turns make four in all, which must give back the labelled start.
            cube.runMove(move, 3);
            assertArrayEquals(move, faces(labelled()), faces(cube));
        }
    }

    @Test
    public void upTurnBringsTheRightFaceToTheFront() {
        RubikCube cube = new RubikCube();
        assertTrue(cube.isSolved());
        cube.runMove("u", 1);
        assertArrayEquals(new int[]{4, 4, 4}, cube.front.stickers[0]);
        assertFalse(cube.isSolved());
    }

    @Test
    public void copyCubeIsIndependentOfTheOriginal() {
        RubikCube cube = labelled();
        RubikCube copy = cube.copyCube();
        cube.runMove("r", 1);
        assertArrayEquals(faces(labelled()), faces(copy));
        copy.front.stickers[0][0] = -1;
        // 18 is the front's top-left label. r leaves the front's left column alone, so the
        // original still holds it.
        assertEquals(18, cube.front.stickers[0][0]);
    }
}
