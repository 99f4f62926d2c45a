// Stand-in for Electroblob's Wizardry's None, written from this mod's calls: the empty spell,
// "ebwizardry:none", metadata 0; it does nothing.
package electroblob.wizardry.spell;

public class None extends Spell {
    public None() {
        super("ebwizardry", "none", false);
    }
}
