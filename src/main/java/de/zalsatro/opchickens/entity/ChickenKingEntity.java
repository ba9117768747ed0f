/*
 * Runs a boss chicken whose server-side tick updates a boss bar, plays a 200-tick intro, then
 * chases the nearest eligible player with pecks, egg volleys, creeper spawns and shockwaves, each
 * on its own countdown timer. The scale from OpChickens.bossDifficultyMultiplier sets health,
 * damage, knockback, volley size and cooldown lengths. Health and the field_23721 base are set
 * once per spawn, guarded by a flag that is saved to NBT. At half health a second phase starts,
 * with shorter cooldowns and elemental eggs. The intro only plays if startSpawnAnimation is
 * called; damage is refused during it, from elemental source names and from tracked egg
 * projectiles.
 */
package de.zalsatro.opchickens.entity;

import de.zalsatro.opchickens.OpChickens;

import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1657;
import net.minecraft.class_1681;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class ChickenKingEntity extends class_1428 {
    /**
     * Shown to players in the same world within 96 blocks. Its progress, title and colour constant
     * are rewritten on each server tick, and cleanupBossBar empties it.
     */
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("Chicken King"),
            class_1259.class_1260.field_5782,
            class_1259.class_1261.field_5795
    );
    /**
     * Intro length in ticks, and also the divisor for the intro's progress fraction.
     */
    private static final int SPAWN_ANIMATION_TOTAL_TICKS = 200;
    /**
     * While positive, the tick ends early after the intro effects and all damage is refused. This
     * count is not written to NBT.
     */
    private int spawnAnimationTicks = 0;
    /**
     * Shared by pecks and egg volleys. It only moves on ticks that have a target and are not spent
     * on a peck.
     */
    private int attackCooldown = 0;
    private int creeperCooldown = 0;
    /**
     * Starts at 600 unless startSpawnAnimation lowers it to 400. It counts down on every server
     * tick after the intro, with or without a target.
     */
    private int shockwaveCooldown = 600;
    /**
     * Saved under DifficultyApplied, so a reloaded king keeps its current health instead of being
     * scaled and refilled again.
     */
    private boolean difficultyApplied = false;
    /**
     * Only ever set to true and not saved, so a king reloaded in phase two plays the entry burst
     * again.
     */
    private boolean phaseTwoStarted = false;

    public ChickenKingEntity(class_1299<? extends class_1428> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 50;
    }

    /**
     * Clearing difficultyApplied makes the next tick rescale the king and heal it to the new
     * maximum. The cooldowns set here only start counting after the intro.
     */
    public void startSpawnAnimation() {
        this.spawnAnimationTicks = SPAWN_ANIMATION_TOTAL_TICKS;
        this.attackCooldown = 35;
        this.creeperCooldown = 80;
        this.shockwaveCooldown = 400;
        this.difficultyApplied = false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Everything below runs on the server world only.
        if (!(this.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        // Runs before the liveness check, so a fresh king is scaled on its first server tick.
        applyDifficultyScaling(serverWorld);

        // A dead or removed king detaches all viewers and stops; no targeting or attacks follow.
        if (!this.method_5805() || this.method_31481()) {
            this.cleanupBossBar();
            return;
        }

        bossBar.method_14091(true);
        // Guards against a zero maximum and clamps negatives; for example, 160 of 320 health gives
        // 0.5.
        float healthPercent = this.method_6063() <= 0.0F
                ? 0.0F
                : Math.max(0.0F, this.method_6032() / this.method_6063());
        bossBar.method_5408(healthPercent);

        if (this.isPhaseTwo()) {
            bossBar.method_5413(class_2561.method_43470("Chicken King - Phase 2"));
            bossBar.method_5416(class_1259.class_1260.field_5784);

            // The big burst and sound fire once on entering phase two. After that, a small puff
            // plays whenever field_6012 is a multiple of 30.
            if (!this.phaseTwoStarted) {
                this.phaseTwoStarted = true;
                serverWorld.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 90, 1.0, 0.9, 1.0, 0.12);
                serverWorld.method_14199(class_2398.field_11231, this.method_23317(), this.method_23318() + 1.4, this.method_23321(), 35, 0.9, 0.6, 0.9, 0.05);
                serverWorld.method_8396(null, this.method_24515(), class_3417.field_14733, class_3419.field_15251, 1.35F, 0.85F);
            } else if (this.field_6012 % 30 == 0) {
                serverWorld.method_14199(class_2398.field_11231, this.method_23317(), this.method_23318() + 1.35, this.method_23321(), 6, 0.5, 0.35, 0.5, 0.02);
                serverWorld.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.85, this.method_23321(), 8, 0.45, 0.28, 0.45, 0.025);
            }
        } else {
            bossBar.method_5413(class_2561.method_43470("Chicken King"));
            bossBar.method_5416(class_1259.class_1260.field_5782);
        }

        class_3222 nearestPlayer = null;
        double nearestDistanceSq = Double.MAX_VALUE;

        // Players in this world within squared distance 9216 are added to the bar, and all others
        // are removed. Only those with method_7337 and method_7325 both false compete to be the
        // nearest.
        for (class_3222 player : this.method_5682().method_3760().method_14571()) {
            double distanceSq = player.method_5858(this);
            if (player.method_37908() == serverWorld && distanceSq <= 96 * 96) {
                bossBar.method_14088(player);

                if (!player.method_7337() && !player.method_7325() && distanceSq < nearestDistanceSq) {
                    nearestDistanceSq = distanceSq;
                    nearestPlayer = player;
                }
            } else {
                bossBar.method_14089(player);
            }
        }

        // The king is held still and its velocity is flagged as changed. The countdown drops
        // before the effect checks, so those checks see the decremented value.
        if (this.spawnAnimationTicks > 0) {
            this.method_18800(0.0, 0.0, 0.0);
            this.field_6037 = true;
            this.spawnAnimationTicks--;

            // True only on the first intro tick, when the count goes from 200 to 199.
            if (this.spawnAnimationTicks == SPAWN_ANIMATION_TOTAL_TICKS - 1) {
                serverWorld.method_8396(null, this.method_24515(), OpChickens.CHICKEN_KING_SPAWN_SOUND, class_3419.field_15251, 1.0F, 1.0F);
            }

            // Progress runs from 0.005 to 1.0. With 100 ticks left it is 0.5, giving a radius of
            // 1.875 and a yOffset of 0.875.
            int elapsed = SPAWN_ANIMATION_TOTAL_TICKS - this.spawnAnimationTicks;
            double progress = elapsed / (double) SPAWN_ANIMATION_TOTAL_TICKS;
            double radius = 0.75 + progress * 2.25;
            double yOffset = 0.20 + progress * 1.35;

            if (this.spawnAnimationTicks % 4 == 0) {
                serverWorld.method_14199(class_2398.field_11220, this.method_23317(), this.method_23318() + yOffset + 0.80, this.method_23321(), 22, radius * 0.35, 0.35, radius * 0.35, 0.08);
                serverWorld.method_14199(class_2398.field_11211, this.method_23317(), this.method_23318() + yOffset + 0.50, this.method_23321(), 12, radius * 0.45, 0.25, radius * 0.45, 0.03);
                serverWorld.method_14199(class_2398.field_11203, this.method_23317(), this.method_23318() + 0.15, this.method_23321(), 10, radius, 0.08, radius, 0.02);
            }

            // Pitch rises with progress: 1.1 at 150, 1.35 at 100 and 1.6 at 50.
            if (this.spawnAnimationTicks == 150 || this.spawnAnimationTicks == 100 || this.spawnAnimationTicks == 50) {
                serverWorld.method_8396(null, this.method_24515(), class_3417.field_14709, class_3419.field_15251, 1.0F, 0.85F + (float) progress);
            }

            // Fires when the count reaches 1; one more silent intro tick follows before combat
            // starts.
            if (this.spawnAnimationTicks == 1) {
                serverWorld.method_14199(class_2398.field_11236, this.method_23317(), this.method_23318() + 1.1, this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                serverWorld.method_14199(class_2398.field_11220, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 120, 1.8, 1.0, 1.8, 0.16);
                OpChickens.kingSpawnShockwave(this);
            }
            // Skips targeting and every cooldown, so no timer moves during the intro.
            return;
        }

        class_1309 target = nearestPlayer;

        // Without an eligible nearby player, the stored target is used if it is alive and not
        // removed. A stored player with method_7337 or method_7325 true is dropped instead. An
        // accepted fallback gets its own squared distance.
        if (target == null && this.method_5968() != null && this.method_5968().method_5805() && !this.method_5968().method_31481()) {
            class_1309 storedTarget = this.method_5968();
            if (storedTarget instanceof class_1657 storedPlayer && (storedPlayer.method_7337() || storedPlayer.method_7325())) {
                this.method_5980(null);
            } else {
                target = storedTarget;
                nearestDistanceSq = this.method_5858(target);
            }
        }

        if (target != null) {
            this.method_5980(target);
            this.method_5988().method_6226(target, 25.0F, 25.0F);
            this.method_5942().method_6335(target, 1.15D);

            // For example, a squared distance of 9 gives 3.0, which is inside the 3.1 peck range.
            double distance = Math.sqrt(nearestDistanceSq);
            boolean enraged = this.isPhaseTwo();
            double difficultyScale = OpChickens.bossDifficultyMultiplier(serverWorld);

            // If the peck can't fire, the post-decrement below still runs, so the counter keeps
            // falling while the target is close. A volley fires when the counter is spent and the
            // target is beyond 3.1.
            if (distance <= 3.1 && attackCooldown <= 0) {
                attackCooldown = scaledCooldown(enraged ? 10 : 14, difficultyScale);
                peckAttack(serverWorld, target);
            } else if (attackCooldown-- <= 0) {
                attackCooldown = scaledCooldown(enraged ? 12 : 18, difficultyScale);

                // The count is 3 (or 4 in phase two) times the scale, rounded, with a minimum of
                // 1. At scale 0.5, round(1.5) and round(2.0) both give 2.
                int volleyCount = Math.max(1, (int) Math.round((enraged ? 4 : 3) * difficultyScale));
                for (int i = 0; i < volleyCount; i++) {
                    // In phase two, each egg separately becomes elemental when the random float is
                    // below 0.45.
                    if (enraged && this.method_59922().method_43057() < 0.45f) {
                        OpChickens.spawnKingElementalEgg(this, target);
                    } else {
                        OpChickens.spawnKingDamageEgg(this, target);
                    }
                }
            }

            // Creeper spawns count down only while a target exists.
            if (creeperCooldown-- <= 0) {
                creeperCooldown = scaledCooldown(enraged ? 100 : 160, difficultyScale);
                OpChickens.spawnKingCreeper(this);
            }
        }

        // Runs even without a target, but only once the intro is over.
        if (shockwaveCooldown-- <= 0) {
            shockwaveCooldown = scaledCooldown(this.isPhaseTwo() ? 240 : 360, OpChickens.bossDifficultyMultiplier(serverWorld));
            OpChickens.kingShockwave(this);
        }
    }

    /**
     * Divides the base ticks by the scale (floored at 0.35), rounds, and never goes below 8. For
     * example, 14 at scale 2 gives 7, which is raised to 8, and 360 at scale 0.5 gives 720.
     */
    private int scaledCooldown(int hardTicks, double difficultyScale) {
        return Math.max(8, (int) Math.round(hardTicks / Math.max(0.35, difficultyScale)));
    }

    /**
     * Sets max health to 320 times the scale and the field_23721 base to 18 times the scale,
     * skipping missing attributes, then heals to full. Scale 1.5 gives 480 and 27.
     */
    private void applyDifficultyScaling(class_3218 world) {
        if (this.difficultyApplied) {
            return;
        }

        this.difficultyApplied = true;
        double scale = OpChickens.bossDifficultyMultiplier(world);
        double maxHealth = 320.0 * scale;

        if (this.method_5996(class_5134.field_23716) != null) {
            this.method_5996(class_5134.field_23716).method_6192(maxHealth);
        }

        if (this.method_5996(class_5134.field_23721) != null) {
            this.method_5996(class_5134.field_23721).method_6192(18.0 * scale);
        }

        this.method_6033(this.method_6063());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Persisting the flag stops applyDifficultyScaling from refilling health after a reload.
        nbt.method_10556("DifficultyApplied", this.difficultyApplied);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.difficultyApplied = nbt.method_10577("DifficultyApplied");
    }

    /**
     * Damage is 18 times the scale. Knockback is 1.85 times the scale sideways and 0.62 times the
     * scale upward.
     */
    private void peckAttack(class_3218 world, class_1309 target) {
        target.method_5643(world.method_48963().method_48812(this), (float) (18.0 * OpChickens.bossDifficultyMultiplier(world)));

        class_243 dir = target.method_19538().method_1020(this.method_19538());
        // If the two are under 0.1 apart the vector is near zero, so a fixed +Z direction is used
        // before normalising.
        if (dir.method_1027() < 0.01) {
            dir = new class_243(0.0, 0.0, 1.0);
        }
        dir = dir.method_1029();

        double difficultyScale = OpChickens.bossDifficultyMultiplier(world);

        // Only x and z of the normalised 3D direction are used, so a target above or below is
        // pushed less sideways. A target due east at equal height at scale 1 gets (1.85, 0.62, 0).
        target.method_5762(dir.field_1352 * 1.85 * difficultyScale, 0.62 * difficultyScale, dir.field_1350 * 1.85 * difficultyScale);
        target.field_6037 = true;

        world.method_14199(class_2398.field_11205, target.method_23317(), target.method_23323(0.55), target.method_23321(), 30, 0.45, 0.30, 0.45, 0.1);
        world.method_8396(null, this.method_24515(), class_3417.field_14840, class_3419.field_15251, 1.15F, 0.6F);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // During spawn, ignore all incoming damage.
        if (this.spawnAnimationTicks > 0) {
            return false;
        }

        // Immune to elemental damage types and hits from tracked special eggs.
        if (this.isMoreChickensSpecialEggDamage(source)) {
            return false;
        }

        class_1297 attacker = source.method_5529();

        boolean ignoreAttacker = false;
        // Such players still deal damage but never become the target.
        if (attacker instanceof class_1657 player) {
            if (player.method_7325() || player.method_7337()) {
                ignoreAttacker = true;
            }
        }

        // Any other living attacker that is alive becomes the target, including mobs.
        if (!ignoreAttacker && attacker instanceof class_1309 livingAttacker) {
            if (livingAttacker != this && livingAttacker.method_5805()) {
                this.method_5980(livingAttacker);
            }
        }

        return super.method_5643(source, amount);
    }

    private boolean isMoreChickensSpecialEggDamage(class_1282 source) {
        // The match is a case-sensitive substring test on the source name, so both spellings are
        // listed, and a name like fallingBlock also matches.
        String type = source.method_5525();
        if (type != null) {
            if (type.contains("fire") || type.contains("Fire")
                    || type.contains("lava") || type.contains("Lava")
                    || type.contains("hotFloor")
                    || type.contains("drown") || type.contains("Drown")
                    || type.contains("fall") || type.contains("Fall")
                    || type.contains("lightning") || type.contains("Lightning")
                    || type.contains("inWall") || type.contains("cramming")
                    || type.contains("freeze") || type.contains("Freeze")
                    || type.contains("explosion") || type.contains("Explosion")) {
                return true;
            }
        }

        // Checks both the direct source entity and the attacker against the tracked egg ids.
        return this.isTrackedSpecialEggEntity(source.method_5526()) || this.isTrackedSpecialEggEntity(source.method_5529());
    }

    private boolean isTrackedSpecialEggEntity(class_1297 entity) {
        // Null or non-class_1681 entities fail here. A match needs the UUID in one of seven
        // OpChickens collections, including the king's own damage eggs.
        if (!(entity instanceof class_1681)) {
            return false;
        }

        UUID uuid = entity.method_5667();
        return OpChickens.OP_THROWN.contains(uuid)
                || OpChickens.EXPLOSIVE_THROWN.containsKey(uuid)
                || OpChickens.BOOST_THROWN.containsKey(uuid)
                || OpChickens.WITHER_THROWN.containsKey(uuid)
                || OpChickens.ELEMENTAL_THROWN.containsKey(uuid)
                || OpChickens.KING_DAMAGE_THROWN.contains(uuid)
                || OpChickens.NORMAL_THROWN.contains(uuid);
    }

    /**
     * With a max health of 320, phase two starts at 160 health or below.
     */
    public boolean isPhaseTwo() {
        return this.method_6032() <= this.method_6063() * 0.5F;
    }

    /**
     * Lets outside code clear the bar without killing or removing the king.
     */
    public void forceCleanupBossBar() {
        this.cleanupBossBar();
    }

    /**
     * Zeroes the progress, hides the bar, then calls method_14094 on it. Used on death, on
     * removal, and from the tick when the king is found dead.
     */
    private void cleanupBossBar() {
        bossBar.method_5408(0.0F);
        bossBar.method_14091(false);
        bossBar.method_14094();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        this.cleanupBossBar();
        super.method_6078(damageSource);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        this.cleanupBossBar();
        super.method_5650(reason);
    }

    /**
     * Accepts no item stack, unlike the other chicken classes.
     */
    public boolean method_6481(class_1799 stack) {
        return false;
    }

    public boolean method_5753() {
        return true;
    }


    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    /**
     * Calls the superclass method_6471, because this class has no createChild and no own
     * method_6471.
     */
    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return super.method_6471(world, entity);
    }
}
