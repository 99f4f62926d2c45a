// Stand-in for Minecraft 1.12.2's DamageSource, written from this mod's calls: a damage type name and
// its qualities (fire, projectile, magic, bypasses armour, absolute, allowed in creative).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.world.Explosion;

public class DamageSource {
    /** ON_FIRE: burning. */
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    /** LAVA. */
    public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    /** STARVE. */
    public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().func_151518_m();
    /** FALL. */
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    /** OUT_OF_WORLD. */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    /** MAGIC: poison and harming. */
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    /** WITHER. */
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

    /** damageType. */
    public String field_76373_n;
    private boolean isUnblockable;
    private boolean isDamageAllowedInCreativeMode;
    private boolean damageIsAbsolute;
    private boolean fireDamage;
    private boolean projectile;
    private boolean magicDamage;
    private boolean difficultyScaled;
    private boolean explosion;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** causeMobDamage. */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** causePlayerDamage. */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    /** causeFireballDamage: fire and projectile; "onFire" when there is no shooter. */
    public static DamageSource func_76362_a(EntityFireball fireball, Entity shooter) {
        return shooter == null
                ? new EntityDamageSourceIndirect("onFire", fireball, fireball).func_76361_j().func_76349_b()
                : new EntityDamageSourceIndirect("fireball", fireball, shooter).func_76361_j().func_76349_b();
    }

    /** causeArrowDamage: projectile damage from the arrow, on behalf of its shooter. */
    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
        return new EntityDamageSourceIndirect("arrow", arrow, shooter).func_76349_b();
    }

    /** causeThrownDamage: projectile damage from a thrown entity, on behalf of its thrower. */
    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b();
    }

    /** causeExplosionDamage: "explosion.player" naming the living exploder when there is one. */
    public static DamageSource func_94539_a(Explosion explosion) {
        EntityLivingBase exploder = explosion == null ? null : explosion.func_94613_c();
        return exploder != null
                ? new EntityDamageSource("explosion.player", exploder).func_76351_m().func_94540_d()
                : new DamageSource("explosion").func_76351_m().func_94540_d();
    }

    /** getDamageType. */
    public String func_76355_l() {
        return field_76373_n;
    }

    /** getImmediateSource: the entity that touched the victim; by default the true source. */
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** getTrueSource: the entity responsible; none for a plain source. */
    public Entity func_76346_g() {
        return null;
    }

    /** isProjectile. */
    public boolean func_76352_a() {
        return projectile;
    }

    /** setProjectile. */
    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    /** isUnblockable: armour does not reduce it. */
    public boolean func_76363_c() {
        return isUnblockable;
    }

    /** setDamageBypassesArmor. */
    protected DamageSource func_76348_h() {
        isUnblockable = true;
        return this;
    }

    /** canHarmInCreative. */
    public boolean func_76357_e() {
        return isDamageAllowedInCreativeMode;
    }

    /** setDamageAllowedInCreativeMode. */
    protected DamageSource func_76359_i() {
        isDamageAllowedInCreativeMode = true;
        return this;
    }

    /** isDamageAbsolute: resistance does not reduce it. */
    public boolean func_151517_h() {
        return damageIsAbsolute;
    }

    /** setDamageIsAbsolute. */
    public DamageSource func_151518_m() {
        damageIsAbsolute = true;
        return this;
    }

    /** isFireDamage. */
    public boolean func_76347_k() {
        return fireDamage;
    }

    /** setFireDamage. */
    protected DamageSource func_76361_j() {
        fireDamage = true;
        return this;
    }

    /** isMagicDamage. */
    public boolean func_82725_o() {
        return magicDamage;
    }

    /** setMagicDamage. */
    public DamageSource func_82726_p() {
        magicDamage = true;
        return this;
    }

    /** isDifficultyScaled. */
    public boolean func_76350_n() {
        return difficultyScaled;
    }

    /** setDifficultyScaled. */
    public DamageSource func_76351_m() {
        difficultyScaled = true;
        return this;
    }

    /** isExplosion. */
    public boolean func_94541_c() {
        return explosion;
    }

    /** setExplosion. */
    public DamageSource func_94540_d() {
        explosion = true;
        return this;
    }

    /** isCreativePlayer: the true source is a player in creative mode. */
    public boolean func_180136_u() {
        Entity e = func_76346_g();
        return e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d;
    }

    @Override
    public String toString() {
        return "DamageSource{" + field_76373_n + "}";
    }
}
