package com.gardevo.tm012.rubikscube;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.gardevo.tm012.rubikscube.solver.CubeConstants;
import com.gardevo.tm012.rubikscube.solver.MatrixHelper;

import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view that draws the cube; subclasses add their own scene on top of it.
 */
abstract class CubeRenderer extends GLSurfaceView implements GLSurfaceView.Renderer {

    private static final float Z_NEAR = 1f, Z_FAR = 10f;

    // outward normal of each sticker geometry, indexed by faceIndex % 6
    private static final float[][] NORMALS = {{0, 1, 0}, {-1, 0, 0}, {0, 0, 1}, {1, 0, 0}, {0, 0, -1}, {0, -1, 0}};

    Context context;
    float aspect = 1;
    Cube cube;

    // half sizes of the near plane of the frustum
    float halfWidth, halfHeight;

    CubeRenderer(Context context) {
        super(context);
        this.context = context;
        MatrixHelper.resetRotation();
        MatrixHelper.setLookAt(CubeConstants.eyePosition.x, CubeConstants.eyePosition.y, CubeConstants.eyePosition.z,
                0, 0, 0, 0, 1, 0);
        setRenderer(this);
    }

    abstract void setupScene(GL10 gl);

    abstract void drawScene(GL10 gl);

    /**
     * Loads a bitmap resource into a new GL texture.
     * @return the texture name
     */
    int loadTexture(GL10 gl, int resource) {
        int[] names = new int[1];
        gl.glGenTextures(1, names, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return names[0];
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0, 0, 0, 1);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Textures die with the old surface, so the cube is made again, keeping its state.
        RubikCube state = cube == null ? null : cube.state;
        Cube newCube = new Cube(loadTexture(gl, R.drawable.stickers));
        if (state != null) {
            newCube.state = state;
            newCube.updateStickers();
        }
        cube = newCube;
        setupScene(gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        aspect = (float) width / height;
        // The smaller side shows the whole cube.
        halfWidth = aspect < 1 ? 0.25f : 0.25f * aspect;
        halfHeight = halfWidth / aspect;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glFrustumf(-halfWidth, halfWidth, -halfHeight, halfHeight, Z_NEAR, Z_FAR);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadMatrixf(MatrixHelper.viewMatrix, 0);
        gl.glMultMatrixf(MatrixHelper.rotation, 0);

        float[] centre = new float[4], turned = new float[4];
        for (DepthLayer layer : cube.layers) {
            centre[0] = centre[1] = centre[2] = 0;
            centre[3] = 1;
            for (CubeFace sticker : layer.children) {
                float[] normal = NORMALS[sticker.faceIndex % 6];
                centre[0] += (sticker.x * 0.3f + normal[0] * 0.15f) / layer.children.size();
                centre[1] += (sticker.y * 0.3f + normal[1] * 0.15f) / layer.children.size();
                centre[2] += (sticker.z * 0.3f + normal[2] * 0.15f) / layer.children.size();
            }
            Matrix.multiplyMV(turned, 0, MatrixHelper.rotation, 0, centre, 0);
            layer.depth = (float) Math.sqrt(Math.pow(turned[0] - CubeConstants.eyePosition.x, 2)
                    + Math.pow(turned[1] - CubeConstants.eyePosition.y, 2)
                    + Math.pow(turned[2] - CubeConstants.eyePosition.z, 2));
        }
        Collections.sort(cube.layers);
        cube.draw(gl);

        // The scene on top is drawn flat, from identity matrices.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        drawScene(gl);
    }
}
