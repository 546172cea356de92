package com.gardevo.tm012.rubikscube.solver;

/**
 * static vector data, kept in single place for reference
 */

public class CubeConstants {

    /**
     * Global flags with no synchronization. Any thread that reads or writes them shares the same
     * two values.
     */
    public static boolean dragging = false;
    public static boolean animating = false;

    // RotationThread move type of a drag on each face, by [face][row or column][direction]
    public static int[][][] moveTypes =
            {
                    {{6,7,0,1}, {8,9,2,3}, {10,11,4,5}},
            {{12,13,0,1}, {14,15,2,3}, {16,17,4,5}},
            {{11,10,0,1}, {9,8,2,3}, {7,6,4,5}},
            {{17,16,0,1}, {15,14,2,3}, {13,12,4,5}},
            {{6,7,16,17}, {8,9,14,15}, {10,11,12,13}},
            {{6,7,13,12}, {8,9,15,14}, {10,11,17,16}}
            };

    // directions of the cube's twelve edges
    public static Vector3[] edgeDirections = new Vector3[12];

    // unit normals of the six faces
    public static Vector3[] faceNormals;

    // eye position
    public static Vector3 eyePosition;

    // init constants for further use
    static{
        // Running fill positions. edgeIndex ends at 12, the array length, so a thirteenth
        // assignment would throw ArrayIndexOutOfBoundsException.
        int faceIndex = 0, edgeIndex = 0;

        //0, 1, 2, 3
        edgeDirections[edgeIndex++] = new Vector3(-1f,  1f,  0f);
        // The edge vectors are not unit length: two components are ±1, so each has length sqrt(2),
        // about 1.414.
        edgeDirections[edgeIndex++] = new Vector3(-1f, -1f,  0f);
        edgeDirections[edgeIndex++] = new Vector3( 1f,  1f,  0f);
        edgeDirections[edgeIndex++] = new Vector3( 1f, -1f,  0f);

        //4, 5, 6, 7
        edgeDirections[edgeIndex++] = new Vector3( 0f, 1f,  1f);
        edgeDirections[edgeIndex++] = new Vector3( 0f, -1f, 1f);
        edgeDirections[edgeIndex++] = new Vector3( 0f, 1f, -1f);
        edgeDirections[edgeIndex++] = new Vector3( 0f, -1f, -1f);

        //8, 9, 10, 11
        edgeDirections[edgeIndex++] = new Vector3(-1f, 0f, -1f);
        edgeDirections[edgeIndex++] = new Vector3(-1f, 0f,  1f);
        edgeDirections[edgeIndex++] = new Vector3( 1f, 0f, -1f);
        edgeDirections[edgeIndex++] = new Vector3( 1f, 0f,  1f);

        // Array positions act as face indices, so the order z, x, -z, -x, y, -y is part of the
        // data.
        faceNormals = new Vector3[6];

        // z
        faceNormals[faceIndex++] = new Vector3(0f,0f,1f);
        // x
        faceNormals[faceIndex++] = new Vector3(1f,0f,0f);
        // -z
        faceNormals[faceIndex++] = new Vector3(0f,0f,-1f);
        // -x
        faceNormals[faceIndex++] = new Vector3(-1f,0f,0f);
        // y
        faceNormals[faceIndex++] = new Vector3(0f,1f,0f);
        // -y
        faceNormals[faceIndex++] = new Vector3(0f,-1f,0f);

        // The eye sits 5 units out on the +z axis.
        eyePosition = new Vector3(0f, 0f, 5f);
    }
}
