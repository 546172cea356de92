/*
 * Mutable 3D float vector: subtract, negate and cross return new vectors, while normalize and
 * equalsNormalized change vectors in place.
 */
package com.gardevo.tm012.rubikscube.solver;

public class Vector3 {
    public float x,y,z;

    public Vector3(float x, float y, float z){
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3 subtract(Vector3 input){
        return new Vector3(x - input.x, y - input.y, z - input.z);
    }

    public void normalize(){
        final float len = length();
        // A zero vector is left unchanged instead of becoming NaN.
        if(len != 0f){
            x /= len;
            y /= len;
            z /= len;
        }
    }

    public float length(){
        return (float)Math.sqrt(x * x + y * y + z * z);
    }

    public boolean equalsNormalized(Vector3 input){
        // can be two vectors with different magnitudes that point in the same direction
        normalize();
        // Normalizes the argument as well, so both vectors are changed.
        input.normalize();

        // Exact float comparison: (2,0,0) and (1,0,0) both become (1,0,0) and match.
        return x == input.x && y == input.y && z == input.z;
    }

    public Vector3 negate(){
        return new Vector3(-x, -y, -z);
    }

    public Vector3 cross(Vector3 input){
        // Right-handed: (1,0,0) cross (0,1,0) gives (0,0,1).
        return new Vector3(
                y * input.z - z * input.y,
                z * input.x - x * input.z,
                x * input.y - y * input.x
        );
    }
}
