/*
 * Wraps a GL ES 2.0 program. createProgram compiles the vertex and fragment sources, links them
 * and stores the three handles, and useProgram makes the program current. getLocation resolves
 * attribute or uniform names through a per-program cache, and release deletes the shader and
 * program objects and zeros the handles. Compile and link failures throw a RuntimeException
 * carrying the GL info log.
 */
package hy.co.cyberagent.android.gpuimage.util;

import android.opengl.GLES20;

import java.util.HashMap;

public class Shader {
	public int programHandle = 0;
	public int vertexShader = 0;
	public int fragmentShader = 0;
	public final HashMap<String, Integer> locationCache = new HashMap<String, Integer>();

	public void release(){
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
		GLES20.glDeleteProgram(programHandle);
		fragmentShader = vertexShader = programHandle = 0;
	}

	/**
	 * Tries the name as an attribute first and then as a uniform. A -1 result is not cached, so a
	 * missing name is looked up again on every call.
	 */
	public int getLocation(final String key){
		if(locationCache.containsKey(key)){
			return locationCache.get(key);
		}
		int result = GLES20.glGetAttribLocation(programHandle, key);
		if (result == -1) {
			result = GLES20.glGetUniformLocation(programHandle, key);
		}
		if (result == -1) {
			new StringBuilder().append("Could not get attrib location for ").append(key);
		} else {
			locationCache.put(key, result);
		}
		return result;
	}

	public final int compileShader(int shaderType, String shaderCode) throws RuntimeException {
		final int shader = GLES20.glCreateShader(shaderType);
		// If glCreateShader returns 0, this returns 0 without compiling or throwing.
		if (shader != 0) {
			GLES20.glShaderSource(shader, shaderCode);
			GLES20.glCompileShader(shader);
			final int[] status = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
			if (status[0] == 0) {
				final String log = GLES20.glGetShaderInfoLog(shader);
				GLES20.glDeleteShader(shader);
				throw new RuntimeException(log);
			}
		}
		return shader;
	}

	public void createProgram(String vertexSource, String fragmentSource)throws RuntimeException {
		vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
		fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);

		final int program = GLES20.glCreateProgram();
		// If glCreateProgram returns 0, programHandle becomes 0 with no exception.
		if (program != 0) {
			GLES20.glAttachShader(program, vertexShader);
			GLES20.glAttachShader(program, fragmentShader);
			GLES20.glLinkProgram(program);
			final int[] status = new int[1];
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
			if (status[0] != GLES20.GL_TRUE) {
				final String log = GLES20.glGetProgramInfoLog(program);
				GLES20.glDeleteProgram(program);
				// Also deletes the two just-compiled shaders and whatever program programHandle
				// still held, then zeros all three handles.
				release();
				throw new RuntimeException(log);
			}
		}
		programHandle = program;
		// Cached locations belong to the previous program, so keeping them would return wrong
		// locations for the new one.
		locationCache.clear();
	}

	public void useProgram(){
		GLES20.glUseProgram(programHandle);
	}

}
