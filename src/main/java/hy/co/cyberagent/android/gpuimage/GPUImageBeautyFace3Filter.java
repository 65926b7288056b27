package hy.co.cyberagent.android.gpuimage;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import hy.co.cyberagent.android.gpuimage.util.Drawable2d;
import hy.co.cyberagent.android.gpuimage.util.GLTexture;
import hy.co.cyberagent.android.gpuimage.util.Shader;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GPUImageBeautyFace3Filter extends GPUImageFilter {

	/**
	 * There is one program per pass. Each is compiled in onInit and freed in release.
	 */
	public Shader verticalBlurShader, squareShader, squareBlurShader, beautyShader;
	/**
	 * This holds the single framebuffer name. It is null before the first size change and after
	 * releaseFramebuffers, yet every render pass reads element 0.
	 */
	public IntBuffer framebuffers;
	/**
	 * texture1 and texture2 are buffer-sized RGBA targets between passes. outputTexture is
	 * display-sized and receives the beauty pass.
	 */
	public GLTexture texture1, texture2, outputTexture;
	/**
	 * Together with scaleRate 10 in onOutputSizeChanged, this sets the intermediate buffer to
	 * width * 4 / 10, i.e. 0.4 times the output.
	 */
	public int scaleFactor = 4;
	/**
	 * These are set in onOutputSizeChanged, and every blur uniform is divided by them.
	 */
	public int bufferWidth, bufferHeight;
	/**
	 * The box extent is measured in buffer texels. At a buffer height of 512, 31/512 ≈ 0.061 in
	 * texture units.
	 */
	public float boxSize = 31.0f;
	/**
	 * The shader's eps is 1 / epsFactor, so 10 gives 0.1. A larger factor lowers eps and keeps
	 * more detail.
	 */
	public float epsFactor = 10.0f;
	/**
	 * This is uploaded on every beauty pass, so a change shows on the next frame. It must stay
	 * above 1 because log(uWhiteness) is a divisor.
	 */
	public float whiteness = 2.0f;
	/**
	 * This supplies the quad vertices, and also the default texture coordinates used when a pass
	 * gets no texBuffer.
	 */
	public Drawable2d drawable;
	/**
	 * This is set to identity in onInit. drawWithShader uploads this field as uMVPMatrix, whatever
	 * matrix it is handed.
	 */
	public float[] mvpMatrix = new float[16];
	/**
	 * Shaders are compiled later by create in onInit, and the textures get storage in
	 * onOutputSizeChanged.
	 */
	public GPUImageBeautyFace3Filter() {
		drawable = new Drawable2d();
		outputTexture = new GLTexture();
		texture1 = new GLTexture();
		texture2 = new GLTexture();
		verticalBlurShader = new Shader();
		beautyShader = new Shader();
		squareShader = new Shader();
		squareBlurShader = new Shader();
	}


	@Override
	public void release() {
		releaseFramebuffers();
		verticalBlurShader.release();
		squareShader.release();
		squareBlurShader.release();
		beautyShader.release();
		super.release();
	}

	@Override
	public int getOutputTexture() {
		// Callers receive the display-sized texture written by the beauty pass, not the source id.
		return outputTexture.getTextureId();
	}

	@Override
	public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
			final FloatBuffer textureBuffer, int textureTarget, float[] transformTextureMatrix) {
		OpenGlUtils.checkGlError("glFramebufferRenderbuffer");
		// Queued tasks run before the initialization check, so they still execute while the filter
		// is uninitialized.
		runPendingOnDrawTasks();
		OpenGlUtils.checkGlError("glFramebufferRenderbuffer");

		if (!isInitialized()) {
			return;
		}

		// viewport match texture size
		GLES20.glViewport(0, 0, bufferWidth, bufferHeight);

		// The order matters. texture1 holds the squares until the square blur has read them, and
		// only then does the vertical blur overwrite it. These three passes use the identity
		// matrix as the texture matrix and the quad's default coordinates. Only the beauty pass
		// gets the caller's transform and buffer.
		renderSquarePass(textureId, mvpMatrix, null);
		renderSquareBlurPass(textureId, mvpMatrix, null);
		renderVerticalBlur(textureId, mvpMatrix, null);
		renderBeautyPass(textureId, transformTextureMatrix, textureBuffer);
		OpenGlUtils.checkGlError("glFramebufferRenderbuffer");
	}

	@Override
	public void onInit() {
		Matrix.setIdentityM(mvpMatrix, 0);
		// This shader averages the source along y only, then derives alpha from the averaged
		// colour's Cb/Cr. Inside the fixed range, alpha is 1. Otherwise each chroma scores its
		// distance from 102 or 153 out of 100, and the mean of the two scores is squared. For
		// example, Cb 52 with Cr 153 gives (0.5 + 1) / 2 = 0.75, and squaring gives 0.5625.
		verticalBlurShader.create("uniform mat4 uMVPMatrix;\n" +
				"uniform mat4 uTexMatrix;\n" +
				"\n" +
				"attribute vec4 aPosition;\n" +
				"attribute vec4 aTextureCoord;\n" +
				"\n" +
				"varying vec2 vTexCoord;\n" +
				"varying vec2 vEffectTexCoord;\n" +
				"\n" +
				"void main() {\n" +
				"    gl_Position = uMVPMatrix * aPosition;\n" +
				"    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
				"    vEffectTexCoord = (aTextureCoord).xy;\n" +
				"}\n",

				"#extension GL_OES_EGL_image_external : require\n" +
						"precision mediump float;\n" +
						"varying vec2 vTexCoord;         // (0.0, 0.0) to (1.0, 1.0)\n" +
						"uniform samplerExternalOES uSrcTexture;\n" +
						"\n" +
						"// uniform float uBoxWidth;\n" +
						"uniform float uBoxHeight;\n" +
						"// uniform float uXStep;\n" +
						"uniform float uYStep;\n" +
						"\n" +
						"void main()\n" +
						"{\n" +
						"//    lowp vec3 sum = vec3(0.0, 0.0, 0.0);\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[0]).rgb * 0.05;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[1]).rgb * 0.09;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[2]).rgb * 0.12;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[3]).rgb * 0.15;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[4]).rgb * 0.18;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[5]).rgb * 0.15;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[6]).rgb * 0.12;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[7]).rgb * 0.09;\n" +
						"//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[8]).rgb * 0.05;\n" +
						"//    gl_FragColor = vec4(sum, 1.0);\n" +
						"\n" +
						"    lowp vec3 sum_I = vec3(0.0, 0.0, 0.0);\n" +
						"//    lowp float halfW = uBoxWidth / 2.0;\n" +
						"    lowp float halfH = uBoxHeight / 2.0;\n" +
						"    int num = 0;\n" +
						"    for (lowp float j = -halfH; j < halfH; j += uYStep)\n" +
						"    {\n" +
						"        lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord + vec2(0, j)).rgb;\n" +
						"        sum_I += pixel;\n" +
						"        // sum_II += pixel * pixel;\n" +
						"        num ++;\n" +
						"    }\n" +
						"\n" +
						"    gl_FragColor.rgb = sum_I / float(num);\n" +
						"\n" +
						"    lowp float Cb = -0.148 * gl_FragColor.r * 255.0 - 0.291 * gl_FragColor.g * 255.0 + 0.439 * gl_FragColor.b * 255.0 + 128.0;\n" +
						"    lowp float Cr = 0.439 * gl_FragColor.r * 255.0 - 0.368 * gl_FragColor.g * 255.0 - 0.071 * gl_FragColor.b * 255.0 + 128.0;\n" +
						"    if (Cb > 77.0 && Cb < 127.0 && Cr > 133.0 && Cr < 173.0)\n" +
						"    {\n" +
						"        gl_FragColor.a = 1.0;\n" +
						"    }\n" +
						"    else\n" +
						"    {\n" +
						"        lowp float maxSkinVal = 100.0;\n" +
						"        lowp float skinValueCb = (maxSkinVal - abs(Cb - 102.0)) / maxSkinVal;\n" +
						"        lowp float skinValueCr = (maxSkinVal - abs(Cr - 153.0)) / maxSkinVal;\n" +
						"        gl_FragColor.a = (skinValueCb + skinValueCr) * 0.5;\n" +
						"        gl_FragColor.a = pow(gl_FragColor.a, 2.0);\n" +
						"    }\n" +
						"}\n");

		// This shader averages texture1 and texture2 along x, so mean_II - mean_I² is the box
		// variance. From that, uA = var / (var + eps) and uB = mean - uA * mean give epf, starting
		// from the vertically blurred pixel. The green of epf passes through three contrast steps,
		// which choose between the log curve and the source. epf.a, the box-averaged weight, sets
		// how much of that blend replaces the source.
		beautyShader.create("uniform mat4 uMVPMatrix;\n" +
				"uniform mat4 uTexMatrix;\n" +
				"\n" +
				"attribute vec4 aPosition;\n" +
				"attribute vec4 aTextureCoord;\n" +
				"\n" +
				"varying vec2 vTexCoord;\n" +
				"\n" +
				"void main() {\n" +
				"    gl_Position = uMVPMatrix * aPosition;\n" +
				"    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
				"}\n",
				"#extension GL_OES_EGL_image_external : require\n" +
						"precision mediump float;\n" +
						"varying vec2 vTexCoord;         // (0.0, 0.0) to (1.0, 1.0)\n" +
						"\n" +
						"uniform samplerExternalOES uSrcTexture;\n" +
						"uniform sampler2D uEffectTexture;\n" +
						"uniform sampler2D uMeanIITexture;\n" +
						"uniform float uEps;\n" +
						"uniform float uBoxWidth;\n" +
						"uniform float uXStep;\n" +
						"uniform float uWhiteness;\n" +
						"\n" +
						"void main()\n" +
						"{\n" +
						"    lowp vec4 textureColor = texture2D(uEffectTexture, vTexCoord);\n" +
						"    lowp vec4 II = textureColor * textureColor;\n" +
						"    lowp vec4 sum_I = vec4(0.0, 0.0, 0.0, 0.0);\n" +
						"    lowp vec4 sum_II = vec4(0.0, 0.0, 0.0, 0.0);\n" +
						"    lowp float halfW = uBoxWidth / 2.0;\n" +
						"    int num = 0;\n" +
						"    for (lowp float i = -halfW; i < halfW; i += uXStep)\n" +
						"    {\n" +
						"        sum_I += texture2D(uEffectTexture, vTexCoord + vec2(i, 0));\n" +
						"        sum_II += texture2D(uMeanIITexture, vTexCoord + vec2(i, 0));\n" +
						"        num ++;\n" +
						"    }\n" +
						"" +
						"\n" +
						"    lowp vec3 mean_I = sum_I.rgb / float(num);\n" +
						"    lowp vec3 mean_II = sum_II.rgb / float(num);\n" +
						"    lowp vec3 var_I = mean_II - mean_I * mean_I;\n" +
						"    lowp vec3 uA = var_I / (var_I + uEps);\n" +
						"    lowp vec3 uB = mean_I - uA * mean_I;\n" +
						"    lowp vec4 epf = vec4(uA.rgb * textureColor.rgb + uB.rgb, sum_I.a / float(num));\n" +
						"\n" +
						"    lowp vec4 oral = texture2D(uSrcTexture, vTexCoord);\n" +
						"    lowp vec4 curve = log(oral * (uWhiteness - 1.0) + 1.0) / log(uWhiteness);\n" +
						"\n" +
						"    lowp float G = oral.g;\n" +
						"    lowp float G1 = 1.0 - epf.g;\n" +
						"    G1 = (min(1.0, max(0.0, ((G)+2.0*(G1)-1.0))));\n" +
						"    lowp float G2 = mix(G, G1, 0.5);\n" +
						"\n" +
						"    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
						"    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
						"    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
						"\n" +
						"    lowp vec4 res = mix(curve, oral, G2);\n" +
						"\n" +
						"    gl_FragColor = vec4(mix(oral.rgb, res.rgb, epf.a), 1.0);\n" +
						"}\n");
		// This shader writes each source colour squared, with alpha 1. The result is the I² input
		// for the variance, stored in the 8-bit RGBA target.
		squareShader.create("uniform mat4 uMVPMatrix;\n" +
				"uniform mat4 uTexMatrix;\n" +
				"\n" +
				"attribute vec4 aPosition;\n" +
				"attribute vec4 aTextureCoord;\n" +
				"\n" +
				"varying vec2 vTexCoord;\n" +
				"varying vec2 vEffectTexCoord;\n" +
				"\n" +
				"void main() {\n" +
				"    gl_Position = uMVPMatrix * aPosition;\n" +
				"    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
				"    vEffectTexCoord = (aTextureCoord).xy;\n" +
				"}\n",
				"#extension GL_OES_EGL_image_external : require\n" +
						"precision mediump float;\n" +
						"varying vec2 vTexCoord;\n" +
						"uniform samplerExternalOES uSrcTexture;\n" +
						"\n" +
						"void main()\n" +
						"{\n" +
						"    lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord).rgb;\n" +
						"    gl_FragColor = vec4(pixel * pixel, 1.0);\n" +
						"}\n");
		// The input here is texture1, so this shader samples a plain 2D texture rather than the
		// external source. It averages along y with the same box and step as the vertical blur, so
		// both intermediates cover the same rows.
		squareBlurShader.create("uniform mat4 uMVPMatrix;\n" +
				"uniform mat4 uTexMatrix;\n" +
				"\n" +
				"attribute vec4 aPosition;\n" +
				"attribute vec4 aTextureCoord;\n" +
				"\n" +
				"varying vec2 vTexCoord;\n" +
				"varying vec2 vEffectTexCoord;\n" +
				"\n" +
				"void main() {\n" +
				"    gl_Position = uMVPMatrix * aPosition;\n" +
				"    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
				"    vEffectTexCoord = (aTextureCoord).xy;\n" +
				"}\n",
				"precision mediump float;\n" +
						"varying vec2 vTexCoord;\n" +
						"uniform sampler2D uSrcTexture;\n" +
						"uniform float uBoxHeight;\n" +
						"uniform float uYStep;\n" +
						"\n" +
						"void main()\n" +
						"{\n" +
						"    lowp vec3 sum_II = vec3(0.0, 0.0, 0.0);\n" +
						"    lowp float halfH = uBoxHeight / 2.0;\n" +
						"    int num = 0;\n" +
						"    for (lowp float j = -halfH; j < halfH; j += uYStep)\n" +
						"    {\n" +
						"        sum_II += texture2D(uSrcTexture, vTexCoord + vec2(0, j)).rgb;\n" +
						"        num ++;\n" +
						"    }\n" +
						"\n" +
						"    gl_FragColor = vec4(sum_II / float(num), 1.0);\n" +
						"    // lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord).rgb;\n" +
						"    // gl_FragColor = vec4(pixel, 1.0);\n" +
						"}\n");
	}

	@Override
	public void onOutputSizeChanged(int width, int height) {
		super.onOutputSizeChanged(width, height);

		// A size change replaces every GL resource, so the old framebuffer and textures are
		// released first.
		if (framebuffers != null) {
			releaseFramebuffers();
		}

		final int scaleRate = 10;
		// Multiplying before dividing keeps integer precision: a 720 x 1280 output gives a 288 x
		// 512 buffer.
		bufferWidth = outputWidth * scaleFactor / scaleRate;
		bufferHeight = outputHeight * scaleFactor / scaleRate;

		// Only the framebuffer name is made here. Each pass attaches its own target texture when
		// it draws.
		GLES20.glGenFramebuffers(1, framebuffers = IntBuffer.allocate(1));
		texture1.generate(GLES20.GL_TEXTURE_2D);
		texture2.generate(GLES20.GL_TEXTURE_2D);
		outputTexture.generate(GLES20.GL_TEXTURE_2D);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture1.getTextureId());
		// Passing null pixel data only reserves storage. Both intermediates share the buffer size,
		// so their texel steps agree.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bufferWidth, bufferHeight, 0, GLES20.GL_RGBA,
				GLES20.GL_UNSIGNED_BYTE, null);// pixels size corresponding to factor n
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2.getTextureId());
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bufferWidth, bufferHeight, 0, GLES20.GL_RGBA,
				GLES20.GL_UNSIGNED_BYTE, null);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture.getTextureId());
		// The display size here matches the viewport that renderBeautyPass sets before drawing
		// into this texture.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, displayWidth, displayHeight, 0, GLES20.GL_RGBA,
				GLES20.GL_UNSIGNED_BYTE, null);

		// This tests whichever framebuffer is currently bound. Any status other than complete
		// throws RuntimeException.
		int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
		if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
			throw new RuntimeException("Framebuffer not complete, status=" + status);
		}

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

	/**
	 * The textures are released on every call. The framebuffer is deleted only when present and is
	 * then nulled, so a repeat call skips it. IntBuffer.allocate is heap-backed, so array() is
	 * available.
	 */
	public final void releaseFramebuffers() {
		texture1.release();
		texture2.release();
		outputTexture.release();
		if (framebuffers != null) {
			GLES20.glDeleteFramebuffers(framebuffers.array().length, framebuffers.array(), 0);
			framebuffers = null;
		}
	}

	/**
	 * This draws into texture1 through the shared framebuffer and samples the external source on
	 * unit 0.
	 */
	public final void renderVerticalBlur(int textureId, float[] mvpMatrix, FloatBuffer texBuffer) {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(0));
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture1.getTextureId());
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, texture1.getTextureId(), 0);
		verticalBlurShader.use();
		int uBoxHeight = verticalBlurShader.getHandle("uBoxHeight");
		int uYStep = verticalBlurShader.getHandle("uYStep");
		// Both values are divided by bufferHeight, so in buffer texels the box is 31 and the step
		// is 4. That gives offsets -15.5, -11.5 and so on up to 12.5, which is eight samples.
		GLES20.glUniform1f(uBoxHeight, boxSize / bufferHeight);
		GLES20.glUniform1f(uYStep, 4.0f / bufferHeight);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
		drawWithShader(verticalBlurShader, mvpMatrix, texBuffer);

	}

	/**
	 * The target is the display-sized outputTexture, so the viewport switches here. The next
	 * onDraw sets the buffer size again. The texture units are fixed: 0 holds the source, 3 holds
	 * texture1 and 2 holds texture2.
	 */
	public final void renderBeautyPass(int textureId, float[] mvpMatrix, FloatBuffer texBuffer) {
		GLES20.glViewport(0, 0, displayWidth, displayHeight);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(0));
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture.getTextureId());
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, outputTexture.getTextureId(), 0);
		beautyShader.use();
		int uWhiteness = beautyShader.getHandle("uWhiteness"); // Turn texture toward white
		int uBoxWidth = beautyShader.getHandle("uBoxWidth");
		int uXStep = beautyShader.getHandle("uXStep");
		int uEps = beautyShader.getHandle("uEps");
		int uMeanIITexture = beautyShader.getHandle("uMeanIITexture");
		int uEffectTexture = beautyShader.getHandle("uEffectTexture");

		final float factor = 4.0f;
		// The horizontal box and step mirror the vertical passes in units of bufferWidth. The full
		// box is therefore 31 by 31 buffer texels, sampled every 4.
		GLES20.glUniform1f(uBoxWidth, boxSize / bufferWidth);
		GLES20.glUniform1f(uXStep, factor / bufferWidth);
		GLES20.glUniform1f(uEps, 1.0f / epsFactor);
		GLES20.glUniform1i(uEffectTexture, 3);
		GLES20.glUniform1i(uMeanIITexture, 2);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture1.getTextureId());
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2.getTextureId());
		GLES20.glUniform1f(uWhiteness, whiteness);

		drawWithShader(beautyShader, mvpMatrix, texBuffer);
	}

	/**
	 * As the first pass, this needs the framebuffer from onOutputSizeChanged. It leaves the
	 * squared source in texture1 for renderSquareBlurPass.
	 */
	public final void renderSquarePass(int textureId, float[] mvpMatrix, FloatBuffer texBuffer) {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(0));
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture1.getTextureId());
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, texture1.getTextureId(), 0);
		squareShader.use();

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
		drawWithShader(squareShader, mvpMatrix, texBuffer);
	}

	/**
	 * This reads texture1 on unit 0 and writes to texture2. It must precede renderVerticalBlur,
	 * which reuses texture1. It ignores its texBuffer argument and draws with the quad's default
	 * coordinates.
	 */
	public final void renderSquareBlurPass(int textureId, float[] mvpMatrix, FloatBuffer texBuffer) {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(0));
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2.getTextureId());
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, texture2.getTextureId(), 0);
		squareBlurShader.use();
		int uBoxHeight = squareBlurShader.getHandle("uBoxHeight");
		int uYStep = squareBlurShader.getHandle("uYStep");
		GLES20.glUniform1f(uBoxHeight, boxSize / bufferHeight);
		GLES20.glUniform1f(uYStep, 4.0f / bufferHeight);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture1.getTextureId());
		drawWithShader(squareBlurShader, mvpMatrix, null);
	}

	/**
	 * This binds uniforms and attributes by name, so the caller must already have called use() on
	 * the same shader. uSrcTexture is set to unit 0. The field mvpMatrix becomes uMVPMatrix, while
	 * the argument becomes uTexMatrix. A null texBuffer falls back to the quad's own coordinates.
	 */
	public final void drawWithShader(Shader programHandle, float[] mvpMatrix, FloatBuffer texBuffer) {
		int aPosition, uMVPMatrix, uTexMatrix,aTextureCoord,uTexture;
		aPosition = programHandle.getHandle("aPosition");
		uMVPMatrix = programHandle.getHandle("uMVPMatrix");
		uTexMatrix = programHandle.getHandle("uTexMatrix");
		aTextureCoord = programHandle.getHandle("aTextureCoord");
		uTexture = programHandle.getHandle("uSrcTexture");

		GLES20.glUniform1i(uTexture, 0);
		GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, this.mvpMatrix, 0);
		GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, mvpMatrix, 0);
		// Enable the "aPosition" vertex attribute.
		GLES20.glEnableVertexAttribArray(aPosition);

		// Connect vertexBuffer to "aPosition".
		GLES20.glVertexAttribPointer(aPosition, drawable.getCoordsPerVertex(), GLES20.GL_FLOAT,
				false, drawable.getVertexStride(), drawable.getVertexArray());

		// Enable the "aTextureCoord" vertex attribute.
		GLES20.glEnableVertexAttribArray(aTextureCoord);

		// Connect texBuffer to "aTextureCoord".
		if (texBuffer != null) {
			GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT, false,
					drawable.getTexCoordStride(), texBuffer);
		} else {
			GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT, false,
					drawable.getTexCoordStride(), drawable.getTexCoordArray());
		}

		// Draw the rect.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

	}
}
