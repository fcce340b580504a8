package wheel_lib;

/**
 * Told when the user taps an item of a wheel.
 */
public interface OnWheelClickedListener {
	/**
	 * @param wheel the tapped wheel
	 * @param itemIndex the index of the tapped item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
