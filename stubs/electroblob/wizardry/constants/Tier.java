// Stand-in for Electroblob's Wizardry's Tier, written from this mod's calls: the four spell tiers.
package electroblob.wizardry.constants;

public enum Tier {
    NOVICE("novice"),
    APPRENTICE("apprentice"),
    ADVANCED("advanced"),
    MASTER("master");

    private final String unlocalisedName;

    Tier(String name) {
        this.unlocalisedName = name;
    }

    /** The tier with this unlocalised name (spell files use it); the constant name also matches. */
    public static Tier fromName(String name) {
        for (Tier t : values()) {
            if (t.unlocalisedName.equals(name) || t.name().equalsIgnoreCase(name)) {
                return t;
            }
        }
        throw new IllegalArgumentException("No such tier with unlocalised name: " + name);
    }
}
