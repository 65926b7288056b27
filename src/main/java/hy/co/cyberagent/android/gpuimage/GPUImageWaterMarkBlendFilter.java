/*
 * Blends two input textures on the GPU. The fragment shader scales the first texture's RGB by
 * mixturePercent, adds the second texture's RGB raised to the power gammaVal, and writes
 * mixturePercent as the output alpha. onInit looks up the two uniform locations once the parent
 * has built the program. onInitialized then sends the stored field values to those locations.
 */
package hy.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

public class GPUImageWaterMarkBlendFilter extends GPUImageTwoInputFilter {
    public int gammaLocation;
    public int mixturePercentLocation;
    public float gamma = 1.0f;
    public float mixturePercent = 0.5f;

    public GPUImageWaterMarkBlendFilter() {
        super("varying highp vec2 textureCoordinate;\n" +
                " varying highp vec2 textureCoordinate2;\n" +
                " \n" +
                " uniform sampler2D inputImageTexture;\n" +
                " uniform sampler2D inputImageTexture2;\n" +
                "uniform lowp float mixturePercent;\n" +
                "uniform lowp float gammaVal;\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                "     lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "\t lowp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                "     \n" +
                "     lowp float alpha = mixturePercent;\n"+
                "     gl_FragColor = vec4(textureColor.rgb * mixturePercent + pow(textureColor2.rgb, vec3(gammaVal)) , alpha);\n" +
                " }");

    }

    @Override
    public void onInit() {
        super.onInit();
        // The name string must match the uniform declared in the shader, which is gammaVal and not
        // gamma; a mismatch gives location -1.
        gammaLocation = GLES20.glGetUniformLocation(getProgram(), "gammaVal");
        mixturePercentLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the values stored in the fields, so a value assigned before the program existed
        // still reaches the shader.
        setGamma(this.gamma);
        setMixturePercent(this.mixturePercent);
    }

    /**
     * The exponent is applied per channel to the second texture: 1.0 leaves it unchanged, and 2.0
     * turns a channel of 0.5 into 0.25.
     */
    public void setGamma(float gamma) {
        this.gamma = gamma;
        setFloat(gammaLocation, gamma);
    }

    /**
     * Scales the first texture and sets alpha: at 0.5 a base channel of 0.8 contributes 0.4, and
     * the output alpha is 0.5.
     */
    public void setMixturePercent(float mixturePercent) {
        this.mixturePercent = mixturePercent;
        setFloat(mixturePercentLocation, mixturePercent);
    }

}
