/*
 * Compiles one OpenGL ES 2.0 shader of the given type from source text, first raising mediump to
 * highp when the stage supports high float precision. On failure it throws with the compile log.
 * It must run on a thread with a current GL context.
 */
package com.bitmovin.player.core.gl;

import android.opengl.GLES20;

public class Shader2 {
	private int shaderId;
	private int type;

	public Shader2(int type, String code) {
		this.type = type;
		// Precision is adjusted before the source is handed to GL, and withHighPrecision queries
		// the same shader type.
		code = withHighPrecision(type, code);
		shaderId = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shaderId, code);
		GLES20.glCompileShader(shaderId);

		int[] compileStatus = new int[1];
		GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
		if (compileStatus[0] == 0) {
			// read the log before the shader is deleted
			String infoLog = GLES20.glGetShaderInfoLog(shaderId);
			GLES20.glDeleteShader(shaderId);
			throw new RuntimeException("Could not compile shader " + type + ": " + infoLog);
		}
	}

	public static String withHighPrecision(int type, String code) {
		int[] range = new int[2];
		int[] precision = new int[1];
		GLES20.glGetShaderPrecisionFormat(type, GLES20.GL_HIGH_FLOAT, range, 0, precision, 0);
		// A zero precision or range means high float is not supported in this stage, so the source
		// is kept unchanged.
		if (precision[0] == 0 || range[0] == 0 || range[1] == 0) {
			return code;
		} else {
			// replaceAll takes a regex and rewrites every occurrence, including any inside
			// comments or longer identifiers.
			return code.replaceAll("mediump", "highp");
		}
	}

	public int getId() {
		return shaderId;
	}
}
