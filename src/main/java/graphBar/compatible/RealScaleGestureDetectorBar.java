/*
 * Adapts the platform ScaleGestureDetector to the compat detector API: each onScale event goes to
 * the given compat listener, which receives the compat detector object rather than the platform
 * one.
 */
package graphBar.compatible;

import android.content.Context;
import android.view.ScaleGestureDetector;

public class RealScaleGestureDetectorBar extends ScaleGestureDetector {
		public RealScaleGestureDetectorBar(Context context, final com.graph.compatible.ScaleGestureDetector fakeScaleGestureDetector,
                                           final com.graph.compatible.ScaleGestureDetector.SimpleOnScaleGestureListener fakeListener) {
			super(context, new SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					return fakeListener.onScale(fakeScaleGestureDetector);
				}
			});
		}
}
