/*
 * A single-pass shader that smooths and brightens an image. Each fragment samples a sparse grid
 * around itself. Every sample gets a weight in alpha from its Cb/Cr chroma. The box mean and
 * variance then give a guided-filter smoothed colour. The green of that result is pushed toward 0
 * or 1 by three contrast steps; for example, 0.25 becomes 0.125, then 0.031, then 0.002. That
 * value chooses between the original colour and a log brightening curve, and the averaged weight
 * decides how much of this replaces the original. onInit finds the uniform locations, and
 * setUniforms pushes the values on each size change.
 */
package hy.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

public class GPUImageBeautyFace2Filter extends GPUImageFilter {

	public int boxWidthLocation, boxHeightLocation, xStepLocation, yStepLocation, epsLocation, whitenessLocation;
	/**
	 * This is the base of the log curve, so it must stay above 1, because log(1) = 0 would be the
	 * divisor. With 2, an input of 0.5 maps to log(1.5)/log(2) ≈ 0.585.
	 */
	public float whiteness = 2;

	public GPUImageBeautyFace2Filter() {
		this(2.0f);
	}

	public GPUImageBeautyFace2Filter(float whiteness) {
		// The loops advance by twice the step. With a box of 31/W and a step of 6/W, the offsets
		// are -15.5, -3.5 and 8.5 texels on each axis, which makes nine samples. num stays above
		// zero while the box is positive.
		super("attribute vec4 position;\n" +
				"attribute vec4 inputTextureCoordinate;\n" +
				" \n" +
				"uniform mat4 uTexMatrix;\n" +
				"varying vec2 textureCoordinate;\n" +
				" \n" +
				"void main()\n" +
				"{\n" +
				"    gl_Position = position;\n" +
				"    textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n" +
				"}",

				"precision mediump float;" +
						"varying highp vec2 textureCoordinate;\n" +
						" \n" +
						" uniform sampler2D inputImageTexture;\n" +
						"uniform float uEps;\n" +
						"uniform float uBoxWidth;\n" +
						"uniform float uBoxHeight;\n" +
						"uniform float uXStep;\n" +
						"uniform float uYStep;\n" +
						"uniform float uWhiteness;\n" +
						"\n" +
						"\n" +
						"void main()\n" +
						"{\n" +
						"    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
						"    lowp vec4 II = textureColor * textureColor;\n" +
						"    lowp vec4 sum_I = vec4(0.0, 0.0, 0.0, 0.0);\n" +
						"    lowp vec4 sum_II = vec4(0.0, 0.0, 0.0, 0.0);\n" +
						"    int num = 0;\n" +
						"    lowp float halfW = uBoxWidth / 2.0;\n" +
						"    lowp float halfH = uBoxHeight / 2.0;\n" +
						"\n" +
						"    for (lowp float i = -halfW; i < halfW; i += 2.0*uXStep)\n" +
						"    {\n" +
						"        for (lowp float j = -halfH; j < halfH; j += 2.0*uYStep)\n" +
						"        {\n" +
						"            lowp vec4 pixel = texture2D(inputImageTexture, textureCoordinate + vec2(i, j));\n" +
						"\n" +
						"            lowp float Cb = -0.148 * pixel.r * 255.0 - 0.291 * pixel.g * 255.0 + 0.439 * pixel.b * 255.0 + 128.0;\n" +
						"            lowp float Cr = 0.439 * pixel.r * 255.0 - 0.368 * pixel.g * 255.0 - 0.071 * pixel.b * 255.0 + 128.0;\n" +
						"            if (Cb > 77.0 && Cb < 127.0 && Cr > 133.0 && Cr < 173.0)\n" +
						"            {\n" +
						"                pixel.a = 1.0;\n" +
						"            }\n" +
						"            else\n" +
						"            {\n" +
						"                lowp float maxSkinVal = 100.0;\n" +
						"                lowp float skinValueCb = (maxSkinVal - abs(Cb - 102.0)) / maxSkinVal;\n" +
						"                lowp float skinValueCr = (maxSkinVal - abs(Cr - 153.0)) / maxSkinVal;\n" +
						"                pixel.a = (skinValueCb + skinValueCr) * 0.5;\n" +
						"                pixel.a = pow(pixel.a, 2.0);\n" +
						"            }\n" +
						"            sum_I += pixel;\n" +
						"            sum_II += pixel * pixel;\n" +
						"            num++;\n" +
						"        }\n" +
						"    }\n" +
						"\n" +
						"    lowp vec4 mean_I = sum_I / float(num);\n" +
						"    lowp vec4 mean_II = sum_II / float(num);\n" +
						"    lowp vec4 var_I = mean_II - mean_I * mean_I;\n" +
						"    lowp vec4 uA = var_I / (var_I + uEps);\n" +
						"    lowp vec4 uB = mean_I - uA * mean_I;\n" +
						"    lowp vec4 epf = uA * textureColor + uB;\n" +
						"\n" +
						"    lowp vec4 oral = textureColor;\n" +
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
						" gl_FragColor = vec4(mix(oral.rgb, res.rgb, mean_I.a), 1.0); \n" +
						"}\n" +
						"");
		// This value is only stored here; the shader sees it the next time setUniforms runs.
		this.whiteness = whiteness;
	}

	@Override
	public void onInit() {
		super.onInit();
		// These calls query getProgram(), so they follow super.onInit(). A name that is absent
		// from the linked program yields -1.
		boxWidthLocation = GLES20.glGetUniformLocation(getProgram(), "uBoxWidth");
		boxHeightLocation = GLES20.glGetUniformLocation(getProgram(), "uBoxHeight");
		xStepLocation = GLES20.glGetUniformLocation(getProgram(), "uXStep");
		yStepLocation = GLES20.glGetUniformLocation(getProgram(), "uYStep");
		epsLocation = GLES20.glGetUniformLocation(getProgram(), "uEps");
		whitenessLocation = GLES20.glGetUniformLocation(getProgram(), "uWhiteness");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onOutputSizeChanged(int width, int height) {
		super.onOutputSizeChanged(width, height);
		// This is repeated on every size change because four of the six uniforms are divided by
		// outputWidth or outputHeight.
		setUniforms();
	}

	public void setUniforms(){
		setFloat(whitenessLocation, whiteness);
		// eps decides where smoothing gives way to detail. When the box variance equals 0.01, uA =
		// 0.01 / 0.02 = 0.5, so the result lies halfway between the pixel and the box mean. A
		// larger variance pushes uA toward 1 and keeps the pixel.
		setFloat(epsLocation, 0.01f);
		// These values are in texture units, so the sizes stay fixed in pixels. At a width of 720
		// the box is about 0.043. A zero size makes them infinite.
		setFloat(boxWidthLocation, (float)31.0/outputWidth);
		setFloat(boxHeightLocation, (float)31.0/outputHeight);
		setFloat(xStepLocation, (float)6.0/outputWidth);
		setFloat(yStepLocation, (float)6.0/outputHeight);
	}
}
