package ru.ok.view.error;

/**
 * Resource ids for the stub. A zero id hides the matching view.
 */
public class StubViewData {
	/**
	 * The resource id of the icon image, if available
	 */
	public final int iconResId;

	/**
	 * The resource id of the title text, if available
	 */
	public final int titleResId;

	/**
	 * The resource id of the subtitle text, if available
	 */
	public final int subtitleResId;

	/**
	 * The resource id of the button label text, if available
	 */
	public final int buttonTextResId;

	public StubViewData(int iconResourceId, int titleStringResourceId, int subtitleStringResourceId,
	                    int buttonLabelStringResourceId) {
		this.iconResId = iconResourceId;
		this.titleResId = titleStringResourceId;
		this.subtitleResId = subtitleStringResourceId;
		this.buttonTextResId = buttonLabelStringResourceId;
	}

	/**
	 * Compares by value, so setStubViewData skips refreshing when it receives equal data.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StubViewData other = (StubViewData) o;

		return iconResId == other.iconResId && titleResId == other.titleResId
				&& subtitleResId == other.subtitleResId && buttonTextResId == other.buttonTextResId;

	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares.
		int result = iconResId;
		result = 31 * result + titleResId;
		result = 31 * result + subtitleResId;
		result = 31 * result + buttonTextResId;
		return result;
	}
}
