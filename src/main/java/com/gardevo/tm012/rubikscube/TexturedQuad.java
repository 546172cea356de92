package com.gardevo.tm012.rubikscube;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A flat quad in the z = 0 plane, drawn as two triangles with one full texture across it.
 */
public class TexturedQuad
{	private float angle;
	private FloatBuffer vertexBuffer;//The buffers that will hold the points and texture coordinates on the square objects
	private FloatBuffer texCoordBuffer;

	/**
	 * width and height are half-extents: the quad spans -width..width and -height..height, so
	 * width 1 gives 2 units across. Six vertices of three floats each make 18.
	 */
	public TexturedQuad(int size, float width, float height)//Constructor makes the square with vertexBuffer and texCoordBuffer
	{	float[] vertices = new float[18];//Create vertex array
		vertices[0]=-width;//Top left
		vertices[1]=height;
		vertices[2]=0;
		vertices[3]=-width;//Bottom left
		vertices[4]=-height;
		vertices[5]=0;
		vertices[6]=width;//Top right
		vertices[7]=height;
		vertices[8]=0;
		vertices[9]=-width;//Bottom left
		vertices[10]=-height;
		vertices[11]=0;
		vertices[12]=width;//Bottom right
		vertices[13]=-height;
		vertices[14]=0;
		vertices[15]=width;//Top right
		vertices[16]=height;
		vertices[17]=0;
		// 18 floats × 4 bytes = 72 bytes. The buffer is direct and in native order because GL
		// reads it outside the Java heap.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);//A float is four bytes, therefore we multiply the number of vertices with 4.
		vbb.order(ByteOrder.nativeOrder());//Uses the byte order of the device
		vertexBuffer = vbb.asFloatBuffer();//Views the byte buffer as floats
		vertexBuffer.put(vertices);//Fills vertexBuffer with points
		vertexBuffer.position(0);//Set buffer start anywhere you want to start reading
		// One (s,t) pair per vertex, in the same order as the vertex array. Reordering either
		// array alone skews the texture.
		float[] texCoords = {0, 0, //Top left
				     		 0, 1, //Bottom left
				     		 1, 0, //Top right
					    	 0, 1, //Bottom left
				     		 1, 1, //Bottom right
					    	 1, 0}; //Top right
		ByteBuffer tbb = ByteBuffer.allocateDirect(texCoords.length * 4);//Sets up the buffer for texture coordinates
		tbb.order(ByteOrder.nativeOrder());
		texCoordBuffer = tbb.asFloatBuffer();
		texCoordBuffer.put(texCoords);//Fills the texCoordBuffer with coordinates
		texCoordBuffer.position(0);

	}
	public void draw(GL10 gl,int textureId)//Draws the textured quad
	{	gl.glRotatef(angle, 0, 0, 1);//Rotates around the z axis
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);//Enable sending a vertex array to opengl es library 
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);//The vertexBuffer is passed to gl to tell it where each point is on a planar surface
		gl.glEnable(GL10.GL_TEXTURE_2D);//Enable the texture map
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);//Tells the texture coordinate array to be sent to gl by the gl pointer
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);//Pass in the texture coord pointer
		gl.glBindTexture(GL10.GL_TEXTURE_2D,textureId);//Binds the texture
		// 6 vertices = two triangles sharing the bottom-left to top-right diagonal.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);//Draws the two triangles
		// Client states are switched off again so later draws don't read these arrays.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);//Disable texture array
		gl.glDisable(GL10.GL_TEXTURE_2D);//Disable texture mapping
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);//Disable the vertex array
	}

}
