/*
 * Holding the filter's monitor, destroys the image's current filter and then wakes one thread
 * waiting on that same object.
 */
package hy.co.cyberagent.android.gpuimage;

public class FilterSyncRunnable implements Runnable {

	public GPUImage image;

	@Override
	public void run() {
		synchronized (GPUImage.getFilter(image)) {
			GPUImage.getFilter(image).destroy();
			GPUImage.getFilter(image).notify();

		}
	}
}
