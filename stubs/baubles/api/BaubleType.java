// Stand-in for Baubles' BaubleType, written from this mod's calls: the kinds of bauble and the slots of
// the bauble inventory each may go in (0 amulet, 1-2 rings, 3 belt, 4 head, 5 body, 6 charm).
package baubles.api;

public enum BaubleType {
    AMULET(0), RING(1, 2), BELT(3), TRINKET(0, 1, 2, 3, 4, 5, 6), HEAD(4), BODY(5), CHARM(6);

    private final int[] validSlots;

    BaubleType(int... validSlots) {
        this.validSlots = validSlots;
    }

    public boolean hasSlot(int slot) {
        for (int s : validSlots) {
            if (s == slot) {
                return true;
            }
        }
        return false;
    }

    public int[] getValidSlots() {
        return validSlots.clone();
    }
}
