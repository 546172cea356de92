/*
 * Stores a rotation as a quaternion with w as the scalar part. fromAxisAngle sets all four parts
 * from an axis and an angle in radians, multiply composes two rotations into a new object, and
 * getAngle and getAxis turn the result back into axis-angle form.
 */
package com.gardevo.tm012.rubikscube.solver;

public class Quaternion {

    float w;
    float x;
    float y;
    float z;

    // empty constructor
    public Quaternion(){}

    public Quaternion(float w, float x, float y, float z){
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static public Quaternion identity(){
        return new Quaternion(1f,0f,0f,0f);
    }


    public Quaternion multiply(Quaternion input){
        Quaternion result = new Quaternion();

        // Hamilton product with the vector cross terms taken as input x this
        result.w = w * input.w - x * input.x - y * input.y - z * input.z;
        result.x = w * input.x + x * input.w + z * input.y - y * input.z;
        result.y = w * input.y + y * input.w + x * input.z - z * input.x;
        result.z = w * input.z + z * input.w + y * input.x - x * input.y;

        return result;
    }

    public void fromAxisAngle(Vector3 axis, float theta){
        // Normalizes the caller's vector in place; a zero axis stays zero, giving a zero vector
        // part.
        axis.normalize();

        final float sin = (float)Math.sin(theta / 2f);
        final float cos = (float)Math.cos(theta / 2f);
        // For example, theta = PI gives w = cos(PI/2) = 0 and a vector part equal to the unit
        // axis.
        w = cos;

        x = axis.x * sin;
        y = axis.y * sin;
        z = axis.z * sin;
    }

    public float getAngle(){
        // acos needs w in [-1, 1]; w = 0 gives PI, w = 1 gives 0.
        return (float)Math.acos(w) * 2f;
    }

    public Vector3 getAxis(){
        float sinSq = 1.0f - w * w;
        // sinSq is sin² of half the angle; at angle 0 any axis fits, so the x axis is returned.
        if(sinSq <= 0)
            return new Vector3(1f,0f,0f);
        float oneOverSin = (float)(1.0 / Math.sqrt(sinSq));

        return new Vector3(
                x * oneOverSin,
                y * oneOverSin,
                z * oneOverSin
        );
    }
}
