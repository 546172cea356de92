/*
 * Builds and draws one textured square face of a small cube sitting at integer grid position (x,
 * y, z). The constructor turns the position and a side selector into two triangles stored in a
 * native-order direct float buffer. initTexCoords later maps those triangles onto one slice of a
 * texture strip. draw rotates the face by the current angles, binds the texture and issues the
 * draw call. The texture coordinates exist only after initTexCoords has run, so it must come after
 * textureIndex is set and before the first draw.
 */
package com.gardevo.tm012.rubikscube;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CubeFace {
	/**
	 * Grid coordinates of the small cube, fixed at construction; faceIndex selects which side of
	 * it this square covers.
	 */
	int x, y, z, faceIndex;
	/**
	 * Slice of the texture strip shown on this face; it is read only by initTexCoords, so changing
	 * it later has no effect until that method runs again.
	 */
	int textureIndex;
	private int textureId;
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	/**
	 * Rotation angles in degrees, applied about the origin by draw; they are not reset between
	 * frames.
	 */
	float angleX, angleY, angleZ;

	/**
	 * Each grid step is 10 units and each face spans ±5 around its cube's centre, then everything
	 * is scaled by 0.03. For x = 1 the face edges lie at (10−5)·0.03 = 0.15 and (10+5)·0.03 =
	 * 0.45, so cubes are 0.3 wide and touch their neighbours exactly.
	 */
	public CubeFace(int x, int y , int z, int faceIndex, int textureId) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.faceIndex = faceIndex;
		this.textureId = textureId;
		
		float vertices[];
		
		// Two triangles per face, six (x, y, z) vertices
		switch(faceIndex) {
		// The six sides are +y (0), −x (1), +z (2), +x (3), −z (4) and −y (5). Corners are ordered
		// v0, v1, v2, then v2, v1 and the corner opposite v0, which winds both triangles
		// counter-clockwise when seen from outside the cube.
		case 0:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 1:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 2:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 3:
			vertices = new float[] {
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 4:
			vertices = new float[] {
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f, 
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 5:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		// Cases 6–11 and 12–17 repeat the geometry of 0–5 exactly, so only faceIndex modulo 6
		// affects the shape; the full value still stays in the faceIndex field.
		case 6:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 7:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 8:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 9:
			vertices = new float[] {
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 10:
			vertices = new float[] {
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f, 
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 11:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 12:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 13:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 14:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f
			};
			break;
		case 15:
			vertices = new float[] {
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10+5)*0.03f, 
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 16:
			vertices = new float[] {
					(x*10+5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f, 
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10+5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
		case 17:
			vertices = new float[] {
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f, 
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10+5)*0.03f,
					(x*10-5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f,
					(x*10+5)*0.03f, (y*10-5)*0.03f, (z*10-5)*0.03f
			};
			break;
			
		// Any faceIndex outside 0–17 leaves vertices null, and the code below then builds an empty
		// buffer instead of throwing.
		default:
			vertices = null;
			break;
		}
		
		// Direct native-order memory is needed because GL reads the array outside the Java heap;
		// each float takes 4 bytes, so 18 floats need 72 bytes.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices != null ? vertices.length*4 : 0);
		byteBuffer.order(ByteOrder.nativeOrder());
		
		vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(vertices != null ? vertices : new float[0]);
		// put advances the position to the end; rewinding to 0 makes glVertexPointer read from the
		// first vertex.
		vertexBuffer.position(0);
	}
	
	/**
	 * The texture is treated as eight equal horizontal slices of width 0.125. For textureIndex 3,
	 * u runs from 0.375 to 0.5, and v runs from 0 at the face's top edge to 1 at its bottom. The
	 * six pairs match the six vertices in the same order.
	 */
	public void initTexCoords() {
		float texCoords[] = new float[] {
				textureIndex*0.125f, 0.0f,
				textureIndex*0.125f, 1.0f,
				(textureIndex+1)*0.125f, 0.0f,
				(textureIndex+1)*0.125f, 0.0f,
				textureIndex*0.125f, 1.0f,
				(textureIndex+1)*0.125f, 1.0f
		};
		
		// The buffer holds 12 floats, or 48 bytes, and is rewound below for the same reason as the
		// vertex buffer.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texCoords.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		
		texCoordBuffer = byteBuffer.asFloatBuffer();
		texCoordBuffer.put(texCoords);
		texCoordBuffer.position(0);
	}
	
	/**
	 * Needs a current GL context and a texture already uploaded under textureId. The push/pop pair
	 * keeps this face's rotation from leaking into faces drawn after it.
	 */
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// Under fixed-function matrix multiplication the last call acts on the vertices first, so
		// each point is turned about Z, then Y, then X. All of these turns pivot on the origin
		// rather than on the cube's own centre.
		gl.glRotatef(angleX, 1, 0, 0);
		gl.glRotatef(angleY, 0, 1, 0);
		gl.glRotatef(angleZ, 0, 0, 1);
		
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		
		// The count of 6 matches the two triangles built in the constructor.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
		
		// The arrays and texturing are switched off again so that later draws not expecting them
		// are unaffected.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		
		gl.glPopMatrix();
	}
}
