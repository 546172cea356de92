package com.gardevo.tm012.rubikscube.solver;

public class TouchRay {

    /**
     * Returns world-space points on the near and far planes; the ray direction is result[1] minus
     * result[0].
     * halfWidth and halfHeight are the half sizes of the frustum's near plane.
     */
    public static Vector3[] screenRay(
            float touchX, float touchY,
            float screenWidth, float screenHeight,
            float halfWidth, float halfHeight,
            float zNear, float zFar
    ){
        // convert screen coordinates into view-space coordinates on the near plane
        float nX = (touchX - screenWidth / 2f) * 2f * halfWidth / screenWidth;
        // Y is flipped because screen y grows downward. touchY 0 gives nY = halfHeight.
        float nY = (screenHeight / 2f - touchY) * 2f * halfHeight / screenHeight;

        // Scaling keeps the far point on the line from the eye; zNear 1 and zFar 10 give factor
        // 10.
        final float farToNear = zFar / zNear;

        Vector3[] result = new Vector3[2];

        // point on the near plane
        result[0] = MatrixHelper.invertTransform(
                new Vector3(nX, nY, -zNear), MatrixHelper.viewMatrix);
        // matching point on the far plane
        result[1] = MatrixHelper.invertTransform(
                new Vector3(farToNear * nX, farToNear * nY, -zFar), MatrixHelper.viewMatrix);

        return result;
    }
}
