package com.gardevo.tm012.rubikscube;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1.0, which is not rebuilt here: it hands out texture
 * names, records the texture bound at each draw call and ignores every other call. Tests and the
 * start command give the renderer its surface and frames through it, as GLSurfaceView's thread
 * would.
 */
public class FakeGL10 implements InvocationHandler {

    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, this);

    /** the texture bound at each glDrawArrays call, in order */
    public final List<Integer> drawnTextures = new ArrayList<>();

    private int nextTexture = 1;
    private int boundTexture;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "glGenTextures":
                int[] names = (int[]) args[1];
                for (int i = 0; i < (int) args[0]; i++) names[(int) args[2] + i] = nextTexture++;
                break;
            case "glBindTexture":
                boundTexture = (int) args[1];
                break;
            case "glDrawArrays":
                drawnTextures.add(boundTexture);
                break;
        }
        return method.getReturnType() == int.class ? 0 : null;
    }

    /** one frame as GLSurfaceView's thread gives it, after the surface of the given size */
    public void start(android.opengl.GLSurfaceView.Renderer renderer, int width, int height) {
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, width, height);
        renderer.onDrawFrame(gl);
    }
}
