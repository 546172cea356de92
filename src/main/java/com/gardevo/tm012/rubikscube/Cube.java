package com.gardevo.tm012.rubikscube;

import com.gardevo.tm012.rubikscube.solver.CubeConstants;
import com.gardevo.tm012.rubikscube.solver.Vector3;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds 18 layers of nine stickers each, plus the RubikCube state that the stickers take their
 * colors from.
 */
class Cube {

    /**
     * 162 = 18 layers × 9 stickers. buildStickers fills every slot, so this size must change with
     * the layer count.
     */
    CubeFace[] stickers = new CubeFace[54 + 27 + 54 + 27];
    RubikCube state = new RubikCube();
    ArrayList<DepthLayer> layers = new ArrayList<>();

    /**
     * Static, so every Cube shares it. turnFace sets it only when a drag test matches.
     */
    private static int lastTurn; //move type of the last turn

    Cube(int textureId) {
        // Layers must exist before buildStickers adds stickers to them. Colors are assigned only
        // after all stickers exist.
        for (int i = 0; i < 18; i++) layers.add(new DepthLayer(i));
        buildStickers(textureId);
        updateStickers();
    }

    /**
     * compares the directions of the cross products built from the given vectors
     * @return true when all three cross products point the same way
     */
    private boolean isAligned(Vector3 a, Vector3 b, Vector3 c, Vector3 d) {
        // With u = a, v = b and w = s - p (c is p and d is s in turnFace), the three products are
        // u×v, v×w and w×u. When p equals s, w is the zero vector and so are the last two
        // products.
        Vector3 ba = a.negate();
        Vector3 cb = b.negate();
        Vector3 dc = d.subtract(c);

        Vector3 ab = ba.cross(cb);
        Vector3 bc = cb.cross(dc);
        Vector3 ca = dc.cross(ba);

        return ab.equalsNormalized(bc) && bc.equalsNormalized(ca);

    }

    /**
     * creates the stickers, nine per layer, and adds each one to its layer
     */
    private void buildStickers(int textureId) {
        // Loop order fixes each sticker's slot in its layer and in stickers. updateStickers reads
        // position from x, y, z, not from the slot, so reordering changes only the draw order.
        int count = 0;
        for (int z = -1; z < 2; z++) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, 1, z, 0, textureId);
            layers.get(0).children.add(stickers[count - 1]);
        }
        // count carries on from 9, so the 18 loops fill slots 0-161 in layer order, nine per layer.
        for (int y = 1; y > -2; y--) for (int z = -1; z < 2; z++) {
            stickers[count++] = new CubeFace(-1, y, z, 1, textureId);
            layers.get(1).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, y, 1, 2, textureId);
            layers.get(2).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int z = 1; z > -2; z--) {
            stickers[count++] = new CubeFace(1, y, z, 3, textureId);
            layers.get(3).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int x = 1; x > -2; x--) {
            stickers[count++] = new CubeFace(x, y, -1, 4, textureId);
            layers.get(4).children.add(stickers[count - 1]);
        }
        for (int z = 1; z > -2; z--) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, -1, z, 5, textureId);
            layers.get(5).children.add(stickers[count - 1]);
        }

        // Layers 6-11 lie on the middle planes (y=0, x=0, z=0). Layers 12-17 lie on the outer
        // planes opposite layers 0-5, e.g. layer 12 at y=-1 against layer 0 at y=1.
        for (int z = -1; z < 2; z++) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, 0, z, 6, textureId);
            layers.get(6).children.add(stickers[count - 1]);
        }
        for (int y = -1; y < 2; y++) for (int z = -1; z < 2; z++) {
            stickers[count++] = new CubeFace(0, y, z, 7, textureId);
            layers.get(7).children.add(stickers[count - 1]);
        }
        for (int y = -1; y < 2; y++) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, y, 0, 8, textureId);
            layers.get(8).children.add(stickers[count - 1]);
        }
        for (int y = -1; y < 2; y++) for (int z = -1; z < 2; z++) {
            stickers[count++] = new CubeFace(0, y, z, 9, textureId);
            layers.get(9).children.add(stickers[count - 1]);
        }
        for (int y = -1; y < 2; y++) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, y, 0, 10, textureId);
            layers.get(10).children.add(stickers[count - 1]);
        }
        for (int z = -1; z < 2; z++) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, 0, z, 11, textureId);
            layers.get(11).children.add(stickers[count - 1]);
        }

        for (int z = -1; z < 2; z++) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, -1, z, 12, textureId);
            layers.get(12).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int z = -1; z < 2; z++) {
            stickers[count++] = new CubeFace(1, y, z, 13, textureId);
            layers.get(13).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, y, -1, 14, textureId);
            layers.get(14).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int z = 1; z > -2; z--) {
            stickers[count++] = new CubeFace(-1, y, z, 15, textureId);
            layers.get(15).children.add(stickers[count - 1]);
        }
        for (int y = 1; y > -2; y--) for (int x = 1; x > -2; x--) {
            stickers[count++] = new CubeFace(x, y, 1, 16, textureId);
            layers.get(16).children.add(stickers[count - 1]);
        }
        for (int z = 1; z > -2; z--) for (int x = -1; x < 2; x++) {
            stickers[count++] = new CubeFace(x, 1, z, 17, textureId);
            layers.get(17).children.add(stickers[count - 1]);
        }
    }

    /**
     * assigns each sticker its color from the cube state;
     * stickers of the inner layers get color 0
     */
    void updateStickers() {
        for (CubeFace sticker: stickers) {
            // There is no default case, so a faceIndex outside 0-17 keeps its previous
            // textureIndex.
            switch (sticker.faceIndex) {
                // Coordinates -1..1 map to indices 0..2. On side faces, row 1-y puts y=1 in row 0.
                // Right and back use 1-z and 1-x for the column, e.g. a right sticker at z=1 reads
                // column 0.
                case 0: sticker.textureIndex = state.up.stickers[sticker.z+1][sticker.x+1]; //up
                    break;

                case 1: sticker.textureIndex = state.left.stickers[1-sticker.y][sticker.z+1]; //left
                    break;

                case 2: sticker.textureIndex = state.front.stickers[1-sticker.y][sticker.x+1]; //front
                    break;

                case 3: sticker.textureIndex = state.right.stickers[1-sticker.y][1-sticker.z]; //right
                    break;

                case 4: sticker.textureIndex = state.back.stickers[1-sticker.y][1-sticker.x]; //back
                    break;

                case 5: sticker.textureIndex = state.down.stickers[1-sticker.z][sticker.x+1]; //bottom
                    break;

                // Layers 6-17 always get color 0 and never show a color from the state.
                case 6: sticker.textureIndex = 0;
                    break;
                case 7: sticker.textureIndex = 0;
                    break;
                case 8: sticker.textureIndex = 0;
                    break;
                case 9: sticker.textureIndex = 0;
                    break;
                case 10: sticker.textureIndex = 0;
                    break;
                case 11: sticker.textureIndex = 0;
                    break;

                case 12: sticker.textureIndex = 0;
                    break;
                case 13: sticker.textureIndex = 0;
                    break;
                case 14: sticker.textureIndex = 0;
                    break;
                case 15: sticker.textureIndex = 0;
                    break;
                case 16: sticker.textureIndex = 0;
                    break;
                case 17: sticker.textureIndex = 0;
                    break;
            }
            // Runs for every sticker, uncolored ones included, and only after textureIndex is set.
            sticker.initTexCoords();
        }
    }

    /**
     * computes the moves for the given stage, restores the state
     * to its copy taken before and plays the moves on this cube
     * @param stage: stage whose moves are computed
     */
    void playStage(int stage) {
        // The copy is taken before solveStage, so the moves are played from the position the cube
        // had before. Copying again keeps state a separate object from startState.
        RubikCube startState = state.copyCube();
        String moves = state.solveStage(stage);
        state = startState.copyCube();
        new MoveSequence(moves, this).play();
    }

    /**
     * picks the turn from the touched face and the drag vectors
     * and runs the rotation for it; a drag that matches no direction turns nothing
     * @param face: touched face, its index in CubeConstants.faceNormals
     * @param row: row of the touched sticker; picks the turn of the third and fourth direction
     * @param column: column of the touched sticker; picks the turn of the first and second direction
     * @param p: primary starting vector that dictates which way the face turns
     * @param s: secondary current vector of current eye coordinates on cube
     */
    void turnFace(int face, int row, int column, Vector3 p, Vector3 s) {

        // Tests run in order and the first match wins. The first two take entry 0 or 1 for the
        // column, the last two take entry 2 or 3 for the row. If none matches, nothing turns.
        switch (face) {
            case 0: //front
                if (isAligned(CubeConstants.edgeDirections[0], CubeConstants.edgeDirections[2], p, s))
                    lastTurn = CubeConstants.moveTypes[0][column][0];
                else if (isAligned(CubeConstants.edgeDirections[3], CubeConstants.edgeDirections[1], p, s))
                    lastTurn = CubeConstants.moveTypes[0][column][1];
                else if (isAligned(CubeConstants.edgeDirections[1], CubeConstants.edgeDirections[0], p, s))
                    lastTurn = CubeConstants.moveTypes[0][row][2];
                else if (isAligned(CubeConstants.edgeDirections[2], CubeConstants.edgeDirections[3], p, s))
                    lastTurn = CubeConstants.moveTypes[0][row][3];
                else break;
                new RotationThread(lastTurn, this).run();
                break;
            // Right and left share edge directions 4-7, front and back share 0-3, up and down
            // share 8-11. Each face pairs them in its own order.
            case 1: //right
                if (isAligned(CubeConstants.edgeDirections[4], CubeConstants.edgeDirections[6], p, s))
                    lastTurn = CubeConstants.moveTypes[1][column][0];
                else if (isAligned(CubeConstants.edgeDirections[7], CubeConstants.edgeDirections[5], p, s))
                    lastTurn = CubeConstants.moveTypes[1][column][1];
                else if (isAligned(CubeConstants.edgeDirections[5], CubeConstants.edgeDirections[4], p, s))
                    lastTurn = CubeConstants.moveTypes[1][row][2];
                else if (isAligned(CubeConstants.edgeDirections[6], CubeConstants.edgeDirections[7], p, s))
                    lastTurn = CubeConstants.moveTypes[1][row][3];
                else break;
                new RotationThread(lastTurn, this).run();
                break;
            case 2: //back
                // Uses front's edge directions with each pair swapped. Swapping a and b flips the
                // sign of a×b inside isAligned.
                if (isAligned(CubeConstants.edgeDirections[2], CubeConstants.edgeDirections[0], p, s))
                    lastTurn = CubeConstants.moveTypes[2][column][0];
                else if (isAligned(CubeConstants.edgeDirections[1], CubeConstants.edgeDirections[3], p, s))
                    lastTurn = CubeConstants.moveTypes[2][column][1];
                else if (isAligned(CubeConstants.edgeDirections[3], CubeConstants.edgeDirections[2], p, s))
                    lastTurn = CubeConstants.moveTypes[2][row][2];
                else if (isAligned(CubeConstants.edgeDirections[0], CubeConstants.edgeDirections[1], p, s))
                    lastTurn = CubeConstants.moveTypes[2][row][3];
                else break;
                new RotationThread(lastTurn, this).run();
                break;
            case 3: //left
                if (isAligned(CubeConstants.edgeDirections[6], CubeConstants.edgeDirections[4], p, s))
                    lastTurn = CubeConstants.moveTypes[3][column][0];
                else if (isAligned(CubeConstants.edgeDirections[5], CubeConstants.edgeDirections[7], p, s))
                    lastTurn = CubeConstants.moveTypes[3][column][1];
                else if (isAligned(CubeConstants.edgeDirections[7], CubeConstants.edgeDirections[6], p, s))
                    lastTurn = CubeConstants.moveTypes[3][row][2];
                else if (isAligned(CubeConstants.edgeDirections[4], CubeConstants.edgeDirections[5], p, s))
                    lastTurn = CubeConstants.moveTypes[3][row][3];
                else break;
                new RotationThread(lastTurn, this).run();
                break;
            case 4: //up
                if (isAligned(CubeConstants.edgeDirections[8], CubeConstants.edgeDirections[10], p, s))
                    lastTurn = CubeConstants.moveTypes[4][column][0];
                else if (isAligned(CubeConstants.edgeDirections[11], CubeConstants.edgeDirections[9], p, s))
                    lastTurn = CubeConstants.moveTypes[4][column][1];
                else if (isAligned(CubeConstants.edgeDirections[9], CubeConstants.edgeDirections[8], p, s))
                    lastTurn = CubeConstants.moveTypes[4][row][2];
                else if (isAligned(CubeConstants.edgeDirections[10], CubeConstants.edgeDirections[11], p, s))
                    lastTurn = CubeConstants.moveTypes[4][row][3];
                else break;
                new RotationThread(lastTurn, this).run();
                break;
            case 5: //down
                if (isAligned(CubeConstants.edgeDirections[9], CubeConstants.edgeDirections[11], p, s))
                    lastTurn = CubeConstants.moveTypes[5][column][0];
                else if (isAligned(CubeConstants.edgeDirections[10], CubeConstants.edgeDirections[8], p, s))
                    lastTurn = CubeConstants.moveTypes[5][column][1];
                else if (isAligned(CubeConstants.edgeDirections[8], CubeConstants.edgeDirections[9], p, s))
                    lastTurn = CubeConstants.moveTypes[5][row][2];
                else if (isAligned(CubeConstants.edgeDirections[11], CubeConstants.edgeDirections[10], p, s))
                    lastTurn = CubeConstants.moveTypes[5][row][3];
                else break;
                new RotationThread(lastTurn, this).run();
                break;
        }
    }

    /**
     * Draws all 18 layers in index order, then restores the matrix stack.
     */
    void draw(GL10 gl) {
        gl.glPushMatrix();
        for (int i = 0; i < layers.size(); i++)
            layers.get(i).draw(gl);
        gl.glPopMatrix();
    }

}
