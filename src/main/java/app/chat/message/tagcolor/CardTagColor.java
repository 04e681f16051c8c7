/*
 * Holds a background and text color string pair with value equality: equals, hashCode and toString
 * all use both fields. The constructor rejects nulls, but the public fields can still be
 * reassigned afterwards.
 */
package app.chat.message.tagcolor;

import kotlin.jvm.internal.Intrinsics;

public final class CardTagColor {
	public String bgColor;
	public String textColor;

	public final String getBgColor() {
		return this.bgColor;
	}

	public final String getTextColor() {
		return this.textColor;
	}
	
	@Override
	public boolean equals(Object o) {
		// The same reference returns true; null or any other type returns false.
		if (this != o) {
			if (o instanceof CardTagColor) {
				CardTagColor that = (CardTagColor) o;
					if (Intrinsics.areEqual(this.bgColor, that.bgColor) && Intrinsics.areEqual(this.textColor, that.textColor)) {
						return true;
					}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		String cardId = this.bgColor;
		// Combines the two hashes as bg hash times 31 plus text hash, and a null field counts as
		// 0.
		int result = (cardId != null ? cardId.hashCode() : 0) * 31;
		String card = this.textColor;
		result = result + (card != null ? card.hashCode() : 0);
			return result;
	}

	@Override
	public String toString() {
			return "IMCardTagColor(bgColor=" + this.bgColor + ", textColor=" + this.textColor + ")";
	}

	public CardTagColor(String bgColor, String textColor) {
		super();
		Intrinsics.checkNotNullParameter(bgColor, "bgColor");
		Intrinsics.checkNotNullParameter(textColor, "textColor");
		this.bgColor = bgColor;
		this.textColor = textColor;
	}
}
