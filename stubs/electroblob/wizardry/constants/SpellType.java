// Stand-in for Electroblob's Wizardry's SpellType, written from this mod's calls: what kind of spell
// it is, as its spell file says.
package electroblob.wizardry.constants;

public enum SpellType {
    ATTACK("attack"),
    DEFENCE("defence"),
    UTILITY("utility"),
    MINION("minion"),
    BUFF("buff"),
    CONSTRUCT("construct"),
    PROJECTILE("projectile"),
    MOVEMENT("movement"),
    ALTERATION("alteration");

    private final String unlocalisedName;

    SpellType(String name) {
        this.unlocalisedName = name;
    }

    /** The type with this unlocalised name; the constant name also matches. */
    public static SpellType fromName(String name) {
        for (SpellType t : values()) {
            if (t.unlocalisedName.equals(name) || t.name().equalsIgnoreCase(name)) {
                return t;
            }
        }
        throw new IllegalArgumentException("No such spell type with unlocalised name: " + name);
    }
}
