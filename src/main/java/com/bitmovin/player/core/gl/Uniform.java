/*
 * Wraps one uniform of a linked program. The location is looked up once by name, and setValue or
 * setValues picks the GLES upload call from the declared type. GLES20 uniform calls apply to the
 * program currently in use, so that program must be bound when values are set.
 */
package com.bitmovin.player.core.gl;

import android.opengl.GLES20;

public class Uniform {
	private UniformType type;
	private int location;

	public enum UniformType {
		U1i,
		U1f,
		U2fv,
		U1fv,
		UMatrix4fv
	}

	public Uniform(String name, UniformType type, int programId) {
		this.type = type;
		// GL returns -1 for a name that is not an active uniform, and uploads to location -1 are
		// silently ignored.
		this.location = GLES20.glGetUniformLocation(programId, name);
	}

	public void setValue(float value) {
		// U1fv has no case here, so setValue on it sends nothing.
		switch (this.type) {
			case U1i:
				// The cast truncates toward zero, so 2.9f becomes 2.
				GLES20.glUniform1i(this.location, (int) value);
				break;
			case U1f:
				GLES20.glUniform1f(this.location, value);
				break;
			case U2fv:
				GLES20.glUniform2fv(this.location, 1, new float[] { value }, 0);
				break;
			case UMatrix4fv:
				GLES20.glUniformMatrix2fv(this.location, 1, false, new float[] { value }, 0);
				break;
		}
	}

	/**
	 * With a count of 1, the array must hold at least 2 floats for U2fv, 16 for UMatrix4fv and 1
	 * for U1fv. U1i and U1f have no case here and send nothing.
	 */
	public void setValues(float[] values) {
		switch (this.type) {
			case U2fv:
				GLES20.glUniform2fv(this.location, 1, values, 0);
				break;
			case UMatrix4fv:
				// transpose is false, as OpenGL ES 2.0 requires, so values are read in
				// column-major order.
				GLES20.glUniformMatrix4fv(this.location, 1, false, values, 0);
				break;
			case U1fv:
				GLES20.glUniform1fv(this.location, 1, values, 0);
				break;
		}
	}
}
