package hy.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

public class GPUImage {

	public Bitmap bitmap;
	public final GPUImageRenderer renderer;
	public GPUImageFilter filter;
	public GLSurfaceView glView;

	/**
	 * Instantiates a new GPUImage object.
	 */
	public GPUImage() {
		ScaleType scaleType = ScaleType.CENTER_CROP;
		// filter and renderer start on the same instance; setFilter updates both together so
		// getFilter returns what the renderer was last given.
		filter = new GPUImagePreviewSingleFilter();
		renderer = new GPUImageRenderer(filter);
	}

	/**
	 * 设置显示视图
	 * 
	 * @param view
	 */
	public void setGLSurfaceView(GLSurfaceView view) {
		glView = view;
		// GLSurfaceView accepts the client version and config chooser only before setRenderer, so
		// these calls must stay above it. The config is 8-bit RGBA with a 16-bit depth buffer and
		// no stencil.
		glView.setEGLContextClientVersion(2);
		glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		glView.getHolder().setFormat(PixelFormat.RGBA_8888);
		glView.setRenderer(renderer);
		// This is allowed only after setRenderer. In this mode frames are drawn only on request,
		// which is why each setter below ends in requestRender.
		glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		glView.requestRender();
	}

	/**
	 * 设置显示的图片
	 * 
	 * @param bitmap
	 */
	public void setImage(final Bitmap bitmap) {
		this.bitmap = bitmap;
		renderer.setImageBitmap(bitmap, false);
		requestRender();
	}

	/**
	 * 设置摄像头显示比例
	 * 
	 * @param scaleType
	 */
	public void setScaleType(ScaleType scaleType) {
		renderer.setScaleType(scaleType);
		renderer.adjustImageScaling();
		requestRender();
	}

	/**
	 * 设置旋转角度
	 * 
	 * @param rotation
	 */
	public void setRotation(final Rotation rotation) {
		renderer.setRotation(rotation);
		requestRender();
	}

	/**
	 * 设置过滤器
	 * 
	 * @param filter
	 */
	public void setFilter(final GPUImageFilter filter) {
		this.filter = filter;
		renderer.setFilter(this.filter);
		requestRender();
	}

	/**
	 * Get the current applied filter
	 * 
	 * @return the current filter
	 */
	public static GPUImageFilter getFilter(final GPUImage image) {
		return image.filter;
	}

	/**
	 * Adjusts the image scaling and requests a new render
	 */
	public void refresh() {
		renderer.adjustImageScaling();
		requestRender();
	}

	/**
	 * Request the preview to be rendered again
	 */
	public void requestRender() {
		// Until setGLSurfaceView is called there is no view, so render requests are dropped.
		if (glView != null) {
			glView.requestRender();
		}
	}

	/**
	 * Runs something on the OpenGL thread
	 * 
	 * @param runnable things to run
	 */
	public void runOnDraw(final Runnable runnable) {
		renderer.runOnDraw(runnable);
	}

	/**
	 * Callback for GLSurfaceView changes
	 */
	public interface GLSurfaceCallback {

		void onSurfaceChanged(int width, int height);

		void onDrawFrame();
	}

	/**
	 * 比例显示枚举
	 */
	public enum ScaleType {
		CENTER_INSIDE, CENTER_CROP
	}

}
