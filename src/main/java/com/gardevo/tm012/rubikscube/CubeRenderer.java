package com.gardevo.tm012.rubikscube;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.view.MotionEvent;

import com.gardevo.tm012.rubikscube.solver.CubeConstants;
import com.gardevo.tm012.rubikscube.solver.MatrixHelper;
import com.gardevo.tm012.rubikscube.solver.Quaternion;
import com.gardevo.tm012.rubikscube.solver.TouchRay;
import com.gardevo.tm012.rubikscube.solver.Vector3;

import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view that draws the cube; subclasses add their own scene on top of it.
 */
abstract class CubeRenderer extends GLSurfaceView implements GLSurfaceView.Renderer {

    private static float zNear = 1f, zFar = 10f;

    // outward normal of each sticker geometry (CubeFace's cases 0-5)
    private static float[][] normals = {{0, 1, 0}, {-1, 0, 0}, {0, 0, 1}, {1, 0, 0}, {0, 0, -1}, {0, -1, 0}};
    private static float[] layerOffsets = {0.45f, 0.15f, -0.15f};

    Context context;
    float aspect = 1;
    Cube cube;

    // half sizes of the near plane of the frustum
    float halfWidth, halfHeight;

    // the whole cube's turn, shown through MatrixHelper.rotation
    private Quaternion orientation = Quaternion.identity();

    // the drag: last touch point, and on the cube the touched face, sticker and point
    private float lastX, lastY;
    private int face = -1, row, column;
    private Vector3 p;

    CubeRenderer(Context context) {
        super(context);
        // tilted so that the front, right and up faces show
        turnWhole(new Vector3(0, 1, 0), (float) Math.toRadians(-35));
        turnWhole(new Vector3(1, 0, 0), (float) Math.toRadians(30));
        MatrixHelper.setLookAt(CubeConstants.eyePosition.x, CubeConstants.eyePosition.y, CubeConstants.eyePosition.z,
                0, 0, 0, 0, 1, 0);
        setRenderer(this);
    }

    abstract void setupScene(GL10 gl);

    abstract void drawScene(GL10 gl);

    // called on the turn's thread after each turn that a drag made
    void turnEnded() {
    }

    /**
     * Turns the whole cube by angle (radians) about an axis of the screen.
     */
    private void turnWhole(Vector3 axis, float angle) {
        Quaternion turn = new Quaternion();
        turn.fromAxisAngle(axis, angle);
        orientation = orientation.multiply(turn);
        Vector3 turnAxis = orientation.getAxis();
        MatrixHelper.resetRotation();
        MatrixHelper.rotate((float) Math.toDegrees(orientation.getAngle()), turnAxis.x, turnAxis.y, turnAxis.z);
    }

    /**
     * Where the touch's ray meets the plane of face i (set to exactly +-0.45 on the face's axis),
     * in the cube's coordinates, or null when face i faces away from the ray.
     */
    private Vector3 onFace(float x, float y, int i) {
        Vector3[] ray = TouchRay.screenRay(x, y, getWidth(), getHeight(), halfWidth, halfHeight, zNear, zFar);
        Vector3 near = MatrixHelper.invertTransform(ray[0], MatrixHelper.rotation);
        Vector3 direction = MatrixHelper.invertTransform(ray[1], MatrixHelper.rotation).subtract(near);
        Vector3 normal = CubeConstants.faceNormals[i];
        float towards = normal.x * direction.x + normal.y * direction.y + normal.z * direction.z;
        if (towards >= 0) return null;
        float t = (0.45f - (normal.x * near.x + normal.y * near.y + normal.z * near.z)) / towards;
        Vector3 hit = new Vector3(near.x + t * direction.x, near.y + t * direction.y, near.z + t * direction.z);
        if (normal.x != 0) hit.x = 0.45f * normal.x;
        if (normal.y != 0) hit.y = 0.45f * normal.y;
        if (normal.z != 0) hit.z = 0.45f * normal.z;
        return hit;
    }

    // the sticker cell, -1, 0 or 1, of a coordinate on a face
    private static int cell(float c) {
        return c < -0.15f ? -1 : c > 0.15f ? 1 : 0;
    }

    /**
     * A drag that starts on the cube turns the layer it runs along, once; one that starts off the
     * cube turns the whole cube.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                face = -1;
                for (int i = 0; i < 6; i++) {
                    Vector3 hit = onFace(x, y, i);
                    if (hit != null && Math.abs(hit.x) <= 0.45f && Math.abs(hit.y) <= 0.45f && Math.abs(hit.z) <= 0.45f) {
                        face = i;
                        p = hit;
                    }
                }
                if (face >= 0) {
                    // row and column in the face's RubikCube grid, as Cube.updateStickers reads them
                    int cx = cell(p.x), cy = cell(p.y), cz = cell(p.z);
                    int[][] places = {{1 - cy, cx + 1}, {1 - cy, 1 - cz}, {1 - cy, 1 - cx}, {1 - cy, cz + 1},
                            {cz + 1, cx + 1}, {1 - cz, cx + 1}};
                    row = places[face][0];
                    column = places[face][1];
                }
                CubeConstants.dragging = face >= 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (face < 0) {
                    float dx = x - lastX, dy = y - lastY;
                    if (dx != 0 || dy != 0)
                        turnWhole(new Vector3(dy, dx, 0), (float) (Math.PI * Math.hypot(dx, dy) / getHeight()));
                    break;
                }
                final Vector3 s = onFace(x, y, face);
                if (CubeConstants.dragging && !CubeConstants.animating && s != null && s.subtract(p).length() > 0.1f) {
                    CubeConstants.dragging = false;
                    CubeConstants.animating = true;
                    final int turnFace = face, turnRow = row, turnColumn = column;
                    final Vector3 start = p;
                    new Thread() {
                        @Override
                        public void run() {
                            cube.turnFace(turnFace, turnRow, turnColumn, start, s);
                            turnEnded();
                            CubeConstants.animating = false;
                        }
                    }.start();
                }
                break;
            default:
                CubeConstants.dragging = false;
        }
        lastX = x;
        lastY = y;
        return true;
    }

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
        gl.glFrustumf(-halfWidth, halfWidth, -halfHeight, halfHeight, zNear, zFar);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadMatrixf(MatrixHelper.viewMatrix, 0);
        gl.glMultMatrixf(MatrixHelper.rotation, 0);

        float[] turned = new float[4];
        for (DepthLayer layer : cube.layers) {
            // Layer i lies on the plane of sticker geometry i % 6: the outer face for layers 0-5,
            // 0.15 from the centre on that side for 6-11 and on the other side for 12-17.
            float[] normal = normals[layer.index % 6];
            float offset = layerOffsets[layer.index / 6];
            float[] centre = {normal[0] * offset, normal[1] * offset, normal[2] * offset, 1};
            Matrix.multiplyMV(turned, 0, MatrixHelper.rotation, 0, centre, 0);
            layer.depth = new Vector3(turned[0], turned[1], turned[2]).subtract(CubeConstants.eyePosition).length();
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
