package com.gardevo.tm012.rubikscube;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sorting puts the deepest layer first.
 */
public class DepthLayer implements Comparable<DepthLayer>
{	float depth;//the distance of the layer from the eye, to be sorted by
	ArrayList<CubeFace> children;
	int index;
	
	DepthLayer(int index)
	{	this.index = index;
		children = new ArrayList<CubeFace>();
	}
	//Returns 1 if the otherDepthLayer has a greater depth than this DepthLayer, -1 if smaller, or 0 if they are equal
	//Sorting with this puts layers in descending order of depth
	public int compareDepth(DepthLayer otherDepthLayer)
	{	if(otherDepthLayer.depth > depth)
			return 1;
		else if(otherDepthLayer.depth < depth)
			return -1;
		else
			return 0;
	}
	//Draws the layer - it just draws the faces in the layer
	void draw(GL10 gl)
	{	for(int j=0; j<children.size(); j++)
			children.get(j).draw(gl);
	}
	@Override
	public int compareTo(DepthLayer otherDepthLayer)
	{	return compareDepth(otherDepthLayer);
	}
	
}
