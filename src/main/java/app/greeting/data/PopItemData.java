/*
 * Immutable value holding a pop item position and whether it came from the pop guide, compared and
 * hashed by both fields.
 */
package app.greeting.data;

public final class PopItemData {
    public final int popItemPosition;

    public final boolean fromPopGuide;

    public PopItemData(int popItemPosition, boolean fromPopGuide) {
        this.popItemPosition = popItemPosition;
        this.fromPopGuide = fromPopGuide;
    }

    public final boolean isFromPopGuide() {
        return this.fromPopGuide;
    }

    public final int getPopItemPosition() {
        return this.popItemPosition;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PopItemData) {
                PopItemData other = (PopItemData) o;
                if (this.popItemPosition == other.popItemPosition && this.fromPopGuide == other.fromPopGuide) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Position times 31, plus 1 when it came from the guide: position 2 from the guide hashes
        // to 2 * 31 + 1 = 63, while position 2 not from the guide gives 62.
        int result = this.popItemPosition * 31;
        int fromGuide = this.fromPopGuide ? 1 : 0;

        return result + fromGuide;
    }

    public String toString() {
        return "PopItemData(popItemPosition=" + this.popItemPosition + ", fromPopGuide=" + this.fromPopGuide + ")";
    }

}
