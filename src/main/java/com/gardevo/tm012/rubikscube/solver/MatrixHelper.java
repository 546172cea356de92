/*
 * Holds two shared static 4x4 matrices in the column-major float[16] layout of
 * android.opengl.Matrix: a model matrix that resetRotation must create before translate or rotate
 * use it, and a view matrix filled by setLookAt. invertTransform maps a point back through the
 * inverse of any given matrix.
 */
package com.gardevo.tm012.rubikscube.solver;

import android.opengl.Matrix;

public class MatrixHelper {

    /**
     * Null until resetRotation runs, so translate and rotate would throw NullPointerException if
     * called first.
     */
    public static float[] rotation;

    // calculate the matrix for the point of view (head position, head target, up direction)
    public static float[] viewMatrix = new float[16];

    public static Vector3 invertTransform(Vector3 input, float[] matrix){
        float[] invert = new float[16];

        Matrix.invertM(invert, 0, matrix, 0);

        float[] transformed = new float[4];
        // The point gets w = 1 so the translation part applies; the output w is dropped without
        // dividing, which matches for affine matrices.
        Matrix.multiplyMV(transformed, 0, invert, 0, new float[]{input.x, input.y, input.z, 1f}, 0);

        return new Vector3(transformed[0], transformed[1], transformed[2]);
    }

    public static void resetRotation(){
        rotation = new float[16];
        // An angle of 0 gives the identity matrix whatever the axis.
        Matrix.setRotateM(rotation,0,0f,1f,0f,0f);
    }

    public static void translate(float x, float y, float z){
        Matrix.translateM(rotation, 0, x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z){
        Matrix.rotateM(rotation, 0, angle, x, y, z);
    }

    public static void setLookAt(float eyeX, float eyeY, float eyeZ,
                                 float atX, float atY, float atZ,
                                 float upX, float upY, float upZ){
        Matrix.setLookAtM(viewMatrix, 0,
                eyeX, eyeY, eyeZ,
                atX, atY, atZ,
                upX, upY, upZ);
    }
}
