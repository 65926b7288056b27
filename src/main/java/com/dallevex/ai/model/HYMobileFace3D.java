/*
 * Public-field holder for mesh data: vertex and texture arrays, triangle indices and several float
 * matrices.
 */
package com.dallevex.ai.model;

public class HYMobileFace3D
{
    public int pointsCount;
    public float[] vertices;
    public float[] textureCoordinates;
    public int triangleCount;
    public int[] triangleIndices;
    //仿射变换矩阵
    public float[] affineMatrix;
    public float[] projM;
    public float[] viewM;
}
