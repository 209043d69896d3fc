/*
 * Links the given compiled shaders into one OpenGL ES program and keeps its id. Creation or link
 * failure throws; on a failed link, the log is written and the program deleted first. A current GL
 * context is required.
 */
package com.bitmovin.player.core.gl;

import android.opengl.GLES20;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShaderProgram {
	private static final Logger log = LoggerFactory.getLogger(ShaderProgram.class);

	private int programId;

	public ShaderProgram(Shader2... shaders) {
		programId = GLES20.glCreateProgram();

		// glCreateProgram returns 0 when it cannot create a program object.
		if (programId == 0) {
			throw new RuntimeException("failed creating program");
		}

		for (Shader2 shader : shaders) {
			GLES20.glAttachShader(programId, shader.getId());
		}

		GLES20.glLinkProgram(programId);

		int[] linkStatus = new int[1];
		GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
		if (linkStatus[0] != GLES20.GL_TRUE) {
			log.error("Could not link program: " + GLES20.glGetProgramInfoLog(programId));
			GLES20.glDeleteProgram(programId);
			throw new RuntimeException("failed creating program");
		}
	}

	public int getId() {
		return programId;
	}
}
