/*
 * Describes a full-screen quad for GL ES 2.0 drawing. It holds four 2D positions spanning clip
 * space from -1 to 1 and matching texture coordinates from 0 to 1, both stored in static direct
 * FloatBuffers. The vertices run bottom-left, bottom-right, top-left, top-right, the order for a
 * four-vertex triangle strip. Each instance points at the shared buffers and reports the vertex
 * count, components per vertex and byte stride that attribute-pointer calls need.
 */
package hy.co.cyberagent.android.gpuimage.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Drawable2d {
    public static final float[] vertexCoords = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    public static final float[] textureCoords = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };


    // For use with GL ES 2.0, we need 32-bit floats in as direct buffers in the
    // native byte order.
    public static final FloatBuffer defaultVertexBuffer = createFloatBuffer(vertexCoords);
    /**
     * Both default buffers are static and shared by every instance, so changing a buffer's
     * position affects all users.
     */
    public static final FloatBuffer defaultTexCoordBuffer = createFloatBuffer(textureCoords);

    public int vertexCount;
    public int coordsPerVertex = 2;
    /**
     * Two floats of four bytes give 8 bytes. This is computed only at field initialization, so
     * changing coordsPerVertex later does not update it.
     */
    public int vertexStride = coordsPerVertex * 4;

    public FloatBuffer vertexBuffer = defaultVertexBuffer;
    public FloatBuffer texCoordBuffer = defaultTexCoordBuffer;

    public Drawable2d() {
        // Eight floats divided by two gives 4 vertices. The count always comes from the static
        // vertexCoords, even if vertexBuffer is reassigned.
        int vertexPairs = vertexCoords.length / 2;
        vertexCount = vertexPairs;
    }

    public static FloatBuffer createFloatBuffer(float[] texCoordArray) {
        // Allocate a direct ByteBuffer, using 4 bytes per float, and copy.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texCoordArray.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(texCoordArray);
        // Rewinds after put, which leaves the position at the end; without this, GL would read
        // from past the last float.
        floatBuffer.position(0);
        return floatBuffer;
    }

    public int getCoordsPerVertex() {
        return coordsPerVertex;
    }

    public FloatBuffer getTexCoordBuffer() {
        return texCoordBuffer;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public int getVertexStride() {
        return vertexStride;
    }
}
