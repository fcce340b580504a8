package wheel_lib.adapters;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows its element's text.
 */
public class ArrayWheelAdapter<T> extends WheelTextAdapter {
	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		T item = items[index];
		if (item instanceof CharSequence) {
			return (CharSequence) item;
		}
		return item.toString();
	}
}
