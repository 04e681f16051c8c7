/*
 * An immutable value that holds a gold-coin count and a purchase flag, with equality, hashing and
 * text form all based on both fields.
 */
package app.payment.gold;

public final class GoldCoinsData {
    public final int goldCoins;
    public final boolean purchase;

    public GoldCoinsData(int goldCoins, boolean purchase) {
        this.goldCoins = goldCoins;
        this.purchase = purchase;
    }

    public final int getGoldCoins() {
        return this.goldCoins;
    }

    public final boolean isPurchase() {
        return this.purchase;
    }

    @Override
    public int hashCode() {
        // The hash is goldCoins times 31 plus 1 when purchase is true. For example, 100 coins with
        // purchase true hashes to 3101, and with purchase false to 3100. Equal objects therefore
        // always get equal hashes.
        int goldCoins = this.goldCoins * 31;
        boolean purchase = this.purchase;
        if (purchase) {
            purchase = true;
        }
        return goldCoins + (purchase ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoldCoinsData) {
                GoldCoinsData goldCoinsData = (GoldCoinsData) obj;
                if (this.goldCoins == goldCoinsData.goldCoins && this.purchase == goldCoinsData.purchase) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "GoldCoinsData(goldCoins=" + this.goldCoins + ", purchase=" + this.purchase + ")";
    }
}
