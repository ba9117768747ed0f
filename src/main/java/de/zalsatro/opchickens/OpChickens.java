/*
 * Registers six custom chicken entity types, their spawn eggs, many tiered throwable egg items,
 * two foods, a carton block and a creative tab, then hooks server events that give those items
 * their behaviour. A thrown special egg is tracked by putting its projectile UUID into one of the
 * static concurrent maps; the ENTITY_UNLOAD handler removes that entry and runs the matching
 * effect (explosion, wither, elemental, boost hatch, OP loot, king damage). The END_SERVER_TICK
 * handlers share one tick counter and use modulo checks to stagger egg laying, particles, natural
 * spawns, boost flight control and scans for the Chicken King carton pattern. The tier arrays are
 * filled inside onInitialize, so the creative tab, dispenser behaviours and drop code all depend
 * on running after that point.
 */
package de.zalsatro.opchickens;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import de.zalsatro.opchickens.entity.BoostChickenEntity;
import de.zalsatro.opchickens.entity.ChickenKingEntity;
import de.zalsatro.opchickens.entity.ElementalChickenEntity;
import de.zalsatro.opchickens.entity.ExplosiveChickenEntity;
import de.zalsatro.opchickens.entity.OpChickenEntity;
import de.zalsatro.opchickens.entity.WitherChickenEntity;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1428;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1639;
import net.minecraft.class_1681;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2347;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_2378;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2488;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All state is held in static fields, so it is shared by every world and server the JVM runs and
 * is not cleared when a server stops.
 */
public class OpChickens implements ModInitializer {
	/**
	 * Namespace for every registry identifier and the logger name; saved worlds refer to items,
	 * blocks and entities by these identifiers, so changing it orphans existing content.
	 */
	public static final String MOD_ID = "more_chickens";
	public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);
	/**
	 * One generator serves every roll in this file, so chances are never reproducible per world or
	 * per seed.
	 */
	public static final Random RNG = new Random();

	/**
	 * Registered into class_7923.field_41172 under this same identifier at the start of
	 * onInitialize.
	 */
	public static final class_2960 CHICKEN_KING_SPAWN_SOUND_ID = class_2960.method_60655(MOD_ID, "entity.chicken_king.spawn");
	public static final class_3414 CHICKEN_KING_SPAWN_SOUND = class_3414.method_47908(CHICKEN_KING_SPAWN_SOUND_ID);

	/**
	 * Each entity type is registered in a static field initializer, which runs when the class
	 * loads and therefore before onInitialize attaches default attributes to it; the string given
	 * to method_5905 repeats the registry path.
	 */
	public static final class_1299<OpChickenEntity> OP_CHICKEN_ENTITY =
		class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "op_chicken"),
			class_1299.class_1300.method_5903(OpChickenEntity::new, class_1311.field_6294)
				.method_17687(0.4F, 0.7F)
				.method_5905("more_chickens:op_chicken")
		);

	public static final class_1299<ExplosiveChickenEntity> EXPLOSIVE_CHICKEN_ENTITY =
		class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "explosive_chicken"),
			class_1299.class_1300.method_5903(ExplosiveChickenEntity::new, class_1311.field_6294)
				.method_17687(0.4F, 0.7F)
				.method_5905("more_chickens:explosive_chicken")
		);

	public static final class_1299<BoostChickenEntity> BOOST_CHICKEN_ENTITY =
		class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "boost_chicken"),
			class_1299.class_1300.method_5903(BoostChickenEntity::new, class_1311.field_6294)
				.method_17687(0.4F, 0.7F)
				.method_5905("more_chickens:boost_chicken")
		);

	/**
	 * The wither and elemental types pass 0.45/0.75 to method_17687 where the three smaller types
	 * pass 0.4/0.7.
	 */
	public static final class_1299<WitherChickenEntity> WITHER_CHICKEN_ENTITY =
		class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "wither_chicken"),
			class_1299.class_1300.method_5903(WitherChickenEntity::new, class_1311.field_6294)
				.method_17687(0.45F, 0.75F)
				.method_5905("more_chickens:wither_chicken")
		);

	public static final class_1299<ElementalChickenEntity> ELEMENTAL_CHICKEN_ENTITY =
		class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "elemental_chicken"),
			class_1299.class_1300.method_5903(ElementalChickenEntity::new, class_1311.field_6294)
				.method_17687(0.45F, 0.75F)
				.method_5905("more_chickens:elemental_chicken")
		);

	/**
	 * The only type registered with class_1311.field_6302 instead of field_6294, and with much
	 * larger method_17687 values (1.15/1.8).
	 */
	public static final class_1299<ChickenKingEntity> CHICKEN_KING_ENTITY =
		class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "chicken_king"),
			class_1299.class_1300.method_5903(ChickenKingEntity::new, class_1311.field_6302)
				.method_17687(1.15F, 1.8F)
				.method_5905("more_chickens:chicken_king")
		);

	/**
	 * Projectile UUIDs waiting for their unload: the set entries carry no data, the Integer values
	 * are the egg tier read back by the unload handler. A UUID should sit in only one of these
	 * collections, because the unload handler stops at the first one that contains it.
	 */
	public static final Set<UUID> NORMAL_THROWN = ConcurrentHashMap.newKeySet();
	public static final Set<UUID> OP_THROWN = ConcurrentHashMap.newKeySet();
	public static final Map<UUID, Integer> EXPLOSIVE_THROWN = new ConcurrentHashMap<>();
	public static final Map<UUID, Integer> BOOST_THROWN = new ConcurrentHashMap<>();
	public static final Map<UUID, Integer> WITHER_THROWN = new ConcurrentHashMap<>();

	/**
	 * Element and tier of an elemental projectile; tier is 1 to 8 for the tiered items, 100 for
	 * the *_EGG_100 items and 4 for eggs thrown by the king.
	 */
	public record ElementalProjectileData(ElementalEggItem.ElementType elementType, int tier) {
	}

	/**
	 * Callback that files a freshly built dispenser projectile into the right tracking map before
	 * the projectile is added to the world.
	 */
	private interface EggProjectileTracker {
		void track(class_1681 egg);
	}

	/**
	 * The owner map is filled here only by spawnKingElementalEgg; applyLightningAt uses it to
	 * spare the thrower, and projectiles without an owner entry spare nobody.
	 */
	public static final Map<UUID, ElementalProjectileData> ELEMENTAL_THROWN = new ConcurrentHashMap<>();
	public static final Map<UUID, UUID> ELEMENTAL_THROWN_OWNER = new ConcurrentHashMap<>();
	/**
	 * Damage per king egg is stored separately from membership; applyKingEggDamageAt falls back to
	 * 10 when no positive value was stored.
	 */
	public static final Set<UUID> KING_DAMAGE_THROWN = ConcurrentHashMap.newKeySet();
	public static final Map<UUID, Float> KING_DAMAGE_THROWN_DAMAGE = new ConcurrentHashMap<>();
	/**
	 * World tick at which a boost projectile still in flight is forced to hatch by the tick loop;
	 * a boost egg with no entry here is left to the unload handler, because the fallback of
	 * worldTime + 40 is recomputed each tick and never reached.
	 */
	public static final Map<UUID, Long> BOOST_THROWN_EXPIRE_TICK = new ConcurrentHashMap<>();
	/**
	 * Boost flight state per player: a timed fall-protection deadline, a flag that keeps
	 * protection until the player lands, and a steering deadline plus strength; the per-tick loop
	 * reads and clears all four.
	 */
	public static final Map<UUID, Long> BOOST_FALL_PROTECTION_UNTIL = new ConcurrentHashMap<>();
	public static final Set<UUID> BOOST_FALL_PROTECTED_UNTIL_LANDING = ConcurrentHashMap.newKeySet();
	public static final Map<UUID, Long> BOOST_CONTROL_UNTIL = new ConcurrentHashMap<>();
	public static final Map<UUID, Double> BOOST_CONTROL_STRENGTH = new ConcurrentHashMap<>();
	/**
	 * Values are world ticks at which a player's cooldown ends, since the purge removes entries
	 * whose value is at or below the current time.
	 */
	public static final Map<UUID, Long> EARTH_EGG_COOLDOWNS = new ConcurrentHashMap<>();
	/**
	 * Next world tick at which each OP chicken lays; entries for chickens not seen in a laying
	 * pass are dropped, so the schedule restarts when they come back into range.
	 */
	private static final Map<UUID, Long> OP_CHICKEN_NEXT_EGG_TICK = new ConcurrentHashMap<>();
	/**
	 * 300 ticks is 15 seconds at 20 ticks per second.
	 */
	public static final long EARTH_EGG_COOLDOWN_TICKS = 300L;
	/**
	 * Values are the world tick of the last successful /Chicken use; 6000 ticks is 300 s, which is
	 * the five minutes quoted in the command's reply.
	 */
	public static final Map<UUID, Long> CHICKEN_COMMAND_COOLDOWNS = new ConcurrentHashMap<>();
	private static final long CHICKEN_COMMAND_COOLDOWN_TICKS = 6000L;

	/**
	 * Persisted through saveConfig and read by the item-use hook and the join message; volatile so
	 * a write from a command is seen by later reads.
	 */
	private static volatile boolean normalEggOpLootEnabled = false;
	/**
	 * Relative path, resolved against the process working directory rather than any world folder.
	 */
	private static final Path CONFIG_PATH = Path.of("config", "more_chickens.properties");

	public static final String OP_CHICKEN_TAG = MOD_ID + ".op_chicken";
	public static final String EXPLOSIVE_CHICKEN_TAG = MOD_ID + ".explosive_chicken";
	public static final String BOOST_CHICKEN_TAG = MOD_ID + ".boost_chicken";

	/**
	 * Type keys understood by createSpecialChicken, spawnSpecialChicken and trySpawnEggHatch; any
	 * other string, including TYPE_OP, produces an OP chicken.
	 */
	public static final String TYPE_OP = "op";
	public static final String TYPE_EXPLOSIVE = "explosive";
	public static final String TYPE_BOOST = "boost";
	public static final String TYPE_WITHER = "wither";
	public static final String TYPE_ELEMENTAL = "elemental";

	/**
	 * Advanced only by the first END_SERVER_TICK handler; the second handler reads it and relies
	 * on being registered later so it sees the value for the same tick.
	 */
	private static long serverTickCounter = 0L;

	public static final class_1792 OP_EGG = new OpEggItem(new class_1792.class_1793().method_7889(16));
	/**
	 * Filled with tiers 1 to 3 in onInitialize, so index 0 is tier 1; until then the slots are
	 * null and any code reading them must run after initialization.
	 */
	public static final WitherEggItem[] WITHER_EGGS = new WitherEggItem[3];
	/**
	 * Tier 50 selects the strongest branch in applyWitherAt, which starts at 50.
	 */
	public static final WitherEggItem WITHER_EGG_50 = new WitherEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904).method_24359(), 50);
	public static final class_1792 OP_CHICKEN_SPAWN_EGG = new SpecialChickenSpawnEggItem(new class_1792.class_1793().method_7889(64), OP_CHICKEN_ENTITY, "OP Chicken");
	public static final class_1792 EXPLOSIVE_CHICKEN_SPAWN_EGG = new SpecialChickenSpawnEggItem(new class_1792.class_1793().method_7889(64), EXPLOSIVE_CHICKEN_ENTITY, "Explosive Chicken");
	public static final class_1792 BOOST_CHICKEN_SPAWN_EGG = new SpecialChickenSpawnEggItem(new class_1792.class_1793().method_7889(64), BOOST_CHICKEN_ENTITY, "Boost Chicken");
	public static final class_1792 WITHER_CHICKEN_SPAWN_EGG = new SpecialChickenSpawnEggItem(new class_1792.class_1793().method_7889(64), WITHER_CHICKEN_ENTITY, "Wither Chicken");
	public static final class_1792 ELEMENTAL_CHICKEN_SPAWN_EGG = new SpecialChickenSpawnEggItem(new class_1792.class_1793().method_7889(64), ELEMENTAL_CHICKEN_ENTITY, "Elemental Chicken");
	/**
	 * Each eight-slot elemental array holds tiers 1 to 8 at index tier - 1 and is filled in
	 * onInitialize; the matching _100 item uses tier 100, which every apply method treats as its
	 * maximum branch.
	 */
	public static final ElementalEggItem[] FIRE_EGGS = new ElementalEggItem[8];
	public static final ElementalEggItem FIRE_EGG_100 = new ElementalEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904).method_24359(), 100, ElementalEggItem.ElementType.FIRE);
	public static final ElementalEggItem[] ICE_EGGS = new ElementalEggItem[8];
	public static final ElementalEggItem ICE_EGG_100 = new ElementalEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), 100, ElementalEggItem.ElementType.ICE);
	public static final ElementalEggItem[] LIGHTNING_EGGS = new ElementalEggItem[8];
	public static final ElementalEggItem LIGHTNING_EGG_100 = new ElementalEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), 100, ElementalEggItem.ElementType.LIGHTNING);
	public static final ElementalEggItem[] WATER_EGGS = new ElementalEggItem[8];
	public static final ElementalEggItem WATER_EGG_100 = new ElementalEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), 100, ElementalEggItem.ElementType.WATER);
	public static final ElementalEggItem[] EARTH_EGGS = new ElementalEggItem[8];
	public static final ElementalEggItem EARTH_EGG_100 = new ElementalEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), 100, ElementalEggItem.ElementType.EARTH);
	public static final ElementalEggItem[] AIR_EGGS = new ElementalEggItem[8];
	public static final ElementalEggItem AIR_EGG_100 = new ElementalEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), 100, ElementalEggItem.ElementType.AIR);
	public static final class_1792 CHICKEN_KING_SPAWN_EGG = new SpecialChickenSpawnEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), CHICKEN_KING_ENTITY, "Chicken King");
	/**
	 * Eight explosive tiers, filled in onInitialize; tier feeds explodeAt, where power grows by 2
	 * per tier.
	 */
	public static final ExplosiveEggItem[] EXPLOSIVE_EGGS = new ExplosiveEggItem[8];
	public static final ExplosiveEggItem EXPLOSIVE_EGG_100 = new ExplosiveEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904).method_24359(), 100);
	/**
	 * Eight boost tiers, filled in onInitialize; BOOST_EGGS[7] (tier 8) is what a dying Chicken
	 * King drops.
	 */
	public static final BoostEggItem[] BOOST_EGGS = new BoostEggItem[8];
	public static final BoostEggItem BOOST_EGG_100 = new BoostEggItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904), 100);
	public static final class_1792 FRIED_EGG = new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(7).method_19237(0.6F).method_19242()));
	public static final class_1792 OP_EAT_EGG = new class_1792(new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8904).method_19265(new class_4174.class_4175().method_19238(200).method_19237(1.0F).method_19240().method_19242()));

	/**
	 * Five of these blocks arranged in the pattern checked by trySummonChickenKingAtBase are
	 * consumed to summon a Chicken King.
	 */
	public static final class_2248 EGG_CARTON_BLOCK = new class_2248(
		class_4970.class_2251.method_9637()
			.method_31710(class_3620.field_15996)
			.method_9632(0.6F)
			.method_9626(class_2498.field_11543)
	);
	public static final class_1792 EGG_CARTON_BLOCK_ITEM = new class_1747(
		EGG_CARTON_BLOCK,
		new class_1792.class_1793().method_7889(64)
	);

	/**
	 * Key under which the creative tab is registered at 421 and whose entries are filled by the
	 * modifyEntriesEvent listener at 430.
	 */
	public static final class_5321<class_1761> OP_GROUP_KEY =
		class_5321.method_29179(
			class_7924.field_44688,
			class_2960.method_60655(MOD_ID, "main")
		);

	/**
	 * Order matters here: the config is read first so the egg flag is ready before any event
	 * fires, and the tier arrays are filled by the loops below before the creative-tab listener
	 * and registerSpecialEggDispenserBehaviors read them.
	 */
	@Override
	public void onInitialize() {
		// Creates the config file with defaults when it does not yet exist.
		loadConfig();
		class_2378.method_10230(class_7923.field_41172, CHICKEN_KING_SPAWN_SOUND_ID, CHICKEN_KING_SPAWN_SOUND);
		// Every custom living type needs a default attribute set registered here; each builds on
		// class_1308.method_26828 and sets per-type values, the king alone also setting
		// class_5134.field_23721.
		FabricDefaultAttributeRegistry.register(
			OP_CHICKEN_ENTITY,
			class_1308.method_26828()
				.method_26868(class_5134.field_23716, 20.0D)
				.method_26868(class_5134.field_23719, 0.25D)
		);
		FabricDefaultAttributeRegistry.register(
			EXPLOSIVE_CHICKEN_ENTITY,
			class_1308.method_26828()
				.method_26868(class_5134.field_23716, 16.0D)
				.method_26868(class_5134.field_23719, 0.25D)
		);
		FabricDefaultAttributeRegistry.register(
			BOOST_CHICKEN_ENTITY,
			class_1308.method_26828()
				.method_26868(class_5134.field_23716, 14.0D)
				.method_26868(class_5134.field_23719, 0.35D)
		);
		FabricDefaultAttributeRegistry.register(
			WITHER_CHICKEN_ENTITY,
			class_1308.method_26828()
				.method_26868(class_5134.field_23716, 24.0D)
				.method_26868(class_5134.field_23719, 0.27D)
		);
		FabricDefaultAttributeRegistry.register(
			ELEMENTAL_CHICKEN_ENTITY,
			class_1308.method_26828()
				.method_26868(class_5134.field_23716, 18.0D)
				.method_26868(class_5134.field_23719, 0.27D)
		);
		FabricDefaultAttributeRegistry.register(
			CHICKEN_KING_ENTITY,
			class_1308.method_26828()
				.method_26868(class_5134.field_23716, 320.0D)
				.method_26868(class_5134.field_23719, 0.30D)
				.method_26868(class_5134.field_23721, 18.0D)
		);

		// Item registry identifiers become the saved names of these items, so the id strings here
		// and in the loops below must stay stable.
		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "op_egg"),
			OP_EGG
		);

		// tier is i + 1, so the identifiers run wither_egg_1 to wither_egg_3 and match the array
		// index plus one.
		for (int i = 0; i < WITHER_EGGS.length; i++) {
			int tier = i + 1;
			WITHER_EGGS[i] = new WitherEggItem(new class_1792.class_1793().method_7889(16), tier);
			class_2378.method_10230(
				class_7923.field_41178,
				class_2960.method_60655(MOD_ID, "wither_egg_" + tier),
				WITHER_EGGS[i]
			);
		}

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "wither_egg_50"),
			WITHER_EGG_50
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "op_chicken_spawn_egg"),
			OP_CHICKEN_SPAWN_EGG
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "explosive_chicken_spawn_egg"),
			EXPLOSIVE_CHICKEN_SPAWN_EGG
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "boost_chicken_spawn_egg"),
			BOOST_CHICKEN_SPAWN_EGG
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "wither_chicken_spawn_egg"),
			WITHER_CHICKEN_SPAWN_EGG
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "elemental_chicken_spawn_egg"),
			ELEMENTAL_CHICKEN_SPAWN_EGG
		);

		// One pass registers tier i + 1 of all six elements; the six arrays share
		// FIRE_EGGS.length, which holds because all are declared with eight slots.
		for (int i = 0; i < FIRE_EGGS.length; i++) {
			int tier = i + 1;
			FIRE_EGGS[i] = new ElementalEggItem(new class_1792.class_1793().method_7889(16).method_24359(), tier, ElementalEggItem.ElementType.FIRE);
			ICE_EGGS[i] = new ElementalEggItem(new class_1792.class_1793().method_7889(16), tier, ElementalEggItem.ElementType.ICE);
			LIGHTNING_EGGS[i] = new ElementalEggItem(new class_1792.class_1793().method_7889(16), tier, ElementalEggItem.ElementType.LIGHTNING);
			WATER_EGGS[i] = new ElementalEggItem(new class_1792.class_1793().method_7889(16), tier, ElementalEggItem.ElementType.WATER);
			EARTH_EGGS[i] = new ElementalEggItem(new class_1792.class_1793().method_7889(16), tier, ElementalEggItem.ElementType.EARTH);
			AIR_EGGS[i] = new ElementalEggItem(new class_1792.class_1793().method_7889(16), tier, ElementalEggItem.ElementType.AIR);
			class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "fire_egg_" + tier), FIRE_EGGS[i]);
			class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ice_egg_" + tier), ICE_EGGS[i]);
			class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "lightning_egg_" + tier), LIGHTNING_EGGS[i]);
			class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "water_egg_" + tier), WATER_EGGS[i]);
			class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "earth_egg_" + tier), EARTH_EGGS[i]);
			class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "air_egg_" + tier), AIR_EGGS[i]);
		}

		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "fire_egg_100"), FIRE_EGG_100);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "ice_egg_100"), ICE_EGG_100);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "lightning_egg_100"), LIGHTNING_EGG_100);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "water_egg_100"), WATER_EGG_100);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "earth_egg_100"), EARTH_EGG_100);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "air_egg_100"), AIR_EGG_100);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "chicken_king_spawn_egg"), CHICKEN_KING_SPAWN_EGG);

		for (int i = 0; i < EXPLOSIVE_EGGS.length; i++) {
			int tier = i + 1;
			EXPLOSIVE_EGGS[i] = new ExplosiveEggItem(new class_1792.class_1793().method_7889(16).method_24359(), tier);
			class_2378.method_10230(
				class_7923.field_41178,
				class_2960.method_60655(MOD_ID, "explosive_egg_" + tier),
				EXPLOSIVE_EGGS[i]
			);
		}

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "explosive_egg_100"),
			EXPLOSIVE_EGG_100
		);

		for (int i = 0; i < BOOST_EGGS.length; i++) {
			int tier = i + 1;
			BOOST_EGGS[i] = new BoostEggItem(new class_1792.class_1793().method_7889(16), tier);
			class_2378.method_10230(
				class_7923.field_41178,
				class_2960.method_60655(MOD_ID, "boost_egg_" + tier),
				BOOST_EGGS[i]
			);
		}

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "boost_egg_100"),
			BOOST_EGG_100
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "fried_egg"),
			FRIED_EGG
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "op_eat_egg"),
			OP_EAT_EGG
		);

		// The block and its item share the path egg_carton_block but live in different registries,
		// so the ids do not clash.
		class_2378.method_10230(
			class_7923.field_41175,
			class_2960.method_60655(MOD_ID, "egg_carton_block"),
			EGG_CARTON_BLOCK
		);

		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "egg_carton_block"),
			EGG_CARTON_BLOCK_ITEM
		);

		// The tab icon is supplied lazily, so OP_EGG only has to exist when the tab is first
		// drawn.
		class_2378.method_39197(
			class_7923.field_44687,
			OP_GROUP_KEY,
			FabricItemGroup.builder()
				.method_47320(() -> new class_1799(OP_EGG))
				.method_47321(class_2561.method_43471("itemGroup.more_chickens.main"))
				.method_47324()
		);

		// Entries appear in the tab in the order added here; the for-each loops require the tier
		// arrays to be filled, which the loops above guarantee.
		ItemGroupEvents.modifyEntriesEvent(OP_GROUP_KEY)
			.register((FabricItemGroupEntries content) -> {
				content.method_45421(OP_CHICKEN_SPAWN_EGG);
				content.method_45421(EXPLOSIVE_CHICKEN_SPAWN_EGG);
				content.method_45421(BOOST_CHICKEN_SPAWN_EGG);
				content.method_45421(WITHER_CHICKEN_SPAWN_EGG);
				content.method_45421(ELEMENTAL_CHICKEN_SPAWN_EGG);
				content.method_45421(CHICKEN_KING_SPAWN_EGG);
				content.method_45421(OP_EGG);
				content.method_45421(EGG_CARTON_BLOCK_ITEM);
				content.method_45421(FRIED_EGG);
				content.method_45421(OP_EAT_EGG);
				for (WitherEggItem e : WITHER_EGGS) content.method_45421(e);
				content.method_45421(WITHER_EGG_50);
				for (ExplosiveEggItem e : EXPLOSIVE_EGGS) content.method_45421(e);
				content.method_45421(EXPLOSIVE_EGG_100);
				for (BoostEggItem e : BOOST_EGGS) content.method_45421(e);
				content.method_45421(BOOST_EGG_100);
				for (ElementalEggItem e : FIRE_EGGS) content.method_45421(e);
				content.method_45421(FIRE_EGG_100);
				for (ElementalEggItem e : ICE_EGGS) content.method_45421(e);
				content.method_45421(ICE_EGG_100);
				for (ElementalEggItem e : LIGHTNING_EGGS) content.method_45421(e);
				content.method_45421(LIGHTNING_EGG_100);
				for (ElementalEggItem e : WATER_EGGS) content.method_45421(e);
				content.method_45421(WATER_EGG_100);
				for (ElementalEggItem e : EARTH_EGGS) content.method_45421(e);
				content.method_45421(EARTH_EGG_100);
				for (ElementalEggItem e : AIR_EGGS) content.method_45421(e);
				content.method_45421(AIR_EGG_100);
			});

		// Must run before any OpLootTable.rollOne call made by the death, unload and laying
		// handlers below.
		OpLootTable.init();

		// Only class_1428 deaths are handled, and the checks are ordered with a return or else-if
		// after each, so one death yields one kind of drop; plain chickens match none and drop
		// nothing extra here.
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			if (!(entity instanceof class_1428 chicken)) return;

			// King drop: nextInt(10) gives 0..9, so 1 to 10 OP eggs, plus 1 to 16 tier-8 boost
			// eggs.
			if (isChickenKing(chicken)) {
				int opEggs = 1 + RNG.nextInt(10);
				int boostEggs = 1 + RNG.nextInt(16);
				spawnAt(chicken, new class_1799(OP_EGG, opEggs));
				spawnAt(chicken, new class_1799(BOOST_EGGS[7], boostEggs));
				return;
			}

			if (isWitherChicken(chicken)) {
				// One or two tier-1 wither eggs, and on a coin flip 1 to 3 class_1802.field_8606
				// items.
				spawnAt(chicken, new class_1799(WITHER_EGGS[0], 1 + RNG.nextInt(2)));
				if (RNG.nextBoolean()) spawnAt(chicken, new class_1799(class_1802.field_8606, 1 + RNG.nextInt(3)));
				return;
			}

			// Elemental chickens return early with no extra drops from this handler.
			if (isElementalChicken(chicken)) {
				return;
			}

			if (isOpChicken(chicken)) {
				// Two to five independent OP loot rolls; rollOne receives null when the chicken is
				// not in a class_3218 world.
				int count = 2 + RNG.nextInt(4);
				for (int i = 0; i < count; i++) {
					spawnAt(chicken, OpLootTable.rollOne(chicken.method_37908() instanceof class_3218 serverWorld ? serverWorld : null));
				}
			} else if (isExplosiveChicken(chicken)) {
				// Half the time the dying explosive chicken explodes with power 2 and no source
				// entity, otherwise it drops 1 to 3 items from rollExplosiveChickenLoot.
				if (RNG.nextBoolean()) {
					chicken.method_37908().method_8537(null, chicken.method_23317(), chicken.method_23318(), chicken.method_23321(), 2.0F, false, class_1937.class_7867.field_40890);
				} else {
					int count = 1 + RNG.nextInt(3);
					for (int i = 0; i < count; i++) spawnAt(chicken, rollExplosiveChickenLoot());
				}
			} else if (isBoostChicken(chicken)) {
				int count = 1 + RNG.nextInt(3);
				for (int i = 0; i < count; i++) spawnAt(chicken, rollBoostChickenLoot());
			}
		});

		// Main tick scheduler: purges every 200 ticks, lays OP eggs every 20, scans for the king
		// pattern every 10, runs boost flight control and boost egg expiry every tick, shows
		// particles every 80 and tries natural spawns every 400.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			serverTickCounter++;

			if (serverTickCounter % 200L == 0L) {
				// The purge runs once per online player against that player's world time, so with
				// no players online nothing is removed; an entry goes as soon as any player's
				// world has reached its value.
				for (class_3222 player : server.method_3760().method_14571()) {
					long now = player.method_37908().method_8510();
					EARTH_EGG_COOLDOWNS.entrySet().removeIf(entry -> entry.getValue() <= now);
				}
			}

			if (serverTickCounter % 20L == 0L) {
				handleFastOpChickenEggLaying(server);
			}

			// Each call scans an 11 x 11 x 11 box around the player's block position in two
			// orientations, so this is one of the heavier periodic jobs.
			if (serverTickCounter % 10L == 0L) {
				for (class_3222 player : server.method_3760().method_14571()) {
					if (player.method_37908() instanceof class_3218 serverWorld) {
						trySummonChickenKingFromPattern(serverWorld, player.method_24515());
					}
				}
			}

			// Protection is active while the until-landing flag is set or the timed deadline is
			// still ahead; while active, field_6017 is zeroed every tick.
			for (class_3222 player : server.method_3760().method_14571()) {
				UUID playerId = player.method_5667();
				long until = BOOST_FALL_PROTECTION_UNTIL.getOrDefault(playerId, 0L);
				long now = player.method_37908().method_8510();
				boolean protectedUntilLanding = BOOST_FALL_PROTECTED_UNTIL_LANDING.contains(playerId);
				if (protectedUntilLanding || until > now) {
					player.field_6017 = 0.0F;
					if (!player.method_24828() && !player.method_5799()) {
						// The 60-tick class_1294.field_5906 effect is reapplied each airborne tick
						// (not on ground per method_24828 and not per method_5799), so it never
						// runs out during the flight.
						player.method_6092(new class_1293(class_1294.field_5906, 60, 0, false, true, true));

						Long controlUntil = BOOST_CONTROL_UNTIL.get(playerId);
						Double controlStrength = BOOST_CONTROL_STRENGTH.get(playerId);
						// Steering uses the look direction: 0.017453292 converts degrees to
						// radians, horizontal is at least 0.25 so a steep pitch still pushes
						// forward, and the vertical part is clamped to -0.15..0.22. Example: yaw
						// 0, pitch -30 gives lookX 0, lookZ 0.866 and lookY 0.125, each multiplied
						// by the stored strength and added every tick until the control deadline
						// passes.
						if (controlUntil != null && controlStrength != null && now <= controlUntil) {
							float yawRad = player.method_36454() * 0.017453292F;
							float pitchRad = player.method_36455() * 0.017453292F;
							double horizontal = Math.max(0.25D, Math.cos(pitchRad));
							double lookX = -Math.sin(yawRad) * horizontal;
							double lookY = Math.max(-0.15D, Math.min(0.22D, -Math.sin(pitchRad) * 0.25D));
							double lookZ = Math.cos(yawRad) * horizontal;

							player.method_5762(
								lookX * controlStrength,
								lookY * controlStrength,
								lookZ * controlStrength
							);
							player.field_6037 = true;
						}
					}

					// Landing ends until-landing protection: all four boost entries are dropped
					// and the effect is removed. Timed protection without the flag is not ended
					// here; it simply lapses and is cleared by the else branch.
					if (protectedUntilLanding && (player.method_24828() || player.method_5799())) {
						player.field_6017 = 0.0F;
						BOOST_FALL_PROTECTED_UNTIL_LANDING.remove(playerId);
						BOOST_FALL_PROTECTION_UNTIL.remove(playerId);
						BOOST_CONTROL_UNTIL.remove(playerId);
						BOOST_CONTROL_STRENGTH.remove(playerId);
						player.method_6016(class_1294.field_5906);
					}
				} else {
					// Once no protection applies, leftover deadlines and strengths are removed so
					// the maps do not keep entries for inactive players.
					BOOST_FALL_PROTECTION_UNTIL.remove(playerId);
					BOOST_CONTROL_UNTIL.remove(playerId);
					BOOST_CONTROL_STRENGTH.remove(playerId);
				}
			}

			// Boost projectiles are expired only if they lie within 96 blocks of some player in
			// the same world; ones farther away are left to the unload handler.
			for (class_3218 serverWorld : server.method_3738()) {
				long worldTime = serverWorld.method_8510();
				for (class_3222 player : server.method_3760().method_14571()) {
					if (player.method_37908() != serverWorld) continue;

					serverWorld.method_8390(
						class_1681.class,
						player.method_5829().method_1014(96.0D),
						egg -> BOOST_THROWN.containsKey(egg.method_5667())
					).forEach(egg -> {
						long expireTick = BOOST_THROWN_EXPIRE_TICK.getOrDefault(egg.method_5667(), worldTime + 40L);
						// Both map entries are removed before the projectile is discarded, so the
						// unload handler finds nothing under this UUID and cannot hatch it a
						// second time.
						if (worldTime >= expireTick) {
							BOOST_THROWN.remove(egg.method_5667());
							BOOST_THROWN_EXPIRE_TICK.remove(egg.method_5667());
							cleanupVanillaChicksNear(egg);
							trySpawnEggHatch(egg, TYPE_BOOST);
							egg.method_31472();
						}
					});
				}
			}

			// Particle choice follows an else-if chain starting with the king, so each special
			// chicken within 32 blocks of a player gets exactly one effect set every 80 ticks.
			if (serverTickCounter % 80L == 0L) {
				for (class_3222 player : server.method_3760().method_14571()) {
					if (player.method_37908() instanceof class_3218 serverWorld) {
						checkSpecialChickenEmpireAdvancement(player, serverWorld);
						serverWorld.method_8390(
								class_1428.class,
								player.method_5829().method_1014(32.0D),
								OpChickens::isSpecialChicken
							)
							.forEach(chicken -> {
								if (isChickenKing(chicken)) {
									serverWorld.method_14199(class_2398.field_11211, chicken.method_23317(), chicken.method_23318() + 1.2D, chicken.method_23321(), 2, 0.35D, 0.35D, 0.35D, 0.01D);
								} else if (isWitherChicken(chicken)) {
									serverWorld.method_14199(class_2398.field_11251, chicken.method_23317(), chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.18D, 0.22D, 0.18D, 0.004D);
								} else if (isElementalChicken(chicken)) {
									serverWorld.method_14199(class_2398.field_11240, chicken.method_23317() - 0.12D, chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.12D, 0.18D, 0.12D, 0.003D);
									serverWorld.method_14199(class_2398.field_28013, chicken.method_23317() + 0.12D, chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.12D, 0.18D, 0.12D, 0.003D);
								} else if (isOpChicken(chicken)) {
									serverWorld.method_14199(class_2398.field_11220, chicken.method_23317(), chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.18D, 0.22D, 0.18D, 0.005D);
								} else if (isExplosiveChicken(chicken)) {
									serverWorld.method_14199(class_2398.field_11240, chicken.method_23317(), chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.18D, 0.22D, 0.18D, 0.005D);
									if (RNG.nextBoolean()) {
										serverWorld.method_14199(class_2398.field_11251, chicken.method_23317(), chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.12D, 0.15D, 0.12D, 0.002D);
									}
								} else if (isBoostChicken(chicken)) {
									serverWorld.method_14199(class_2398.field_11204, chicken.method_23317(), chicken.method_23318() + 0.8D, chicken.method_23321(), 1, 0.18D, 0.22D, 0.18D, 0.005D);
								}
							});
					}
				}
			}

			// Natural spawns are rolled every 400 ticks (20 s) per player by dimension:
			// field_25179 gives OP at 1.2% once, field_25180 gives explosive at 5% up to six
			// times, and field_25181 gives boost at 25% once or 50% twice beyond 1024 blocks from
			// the origin.
			if (serverTickCounter % 400L == 0L) {
				for (class_3222 player : server.method_3760().method_14571()) {
					if (player.method_37908() instanceof class_3218 serverWorld) {
						String spawnType = null;
						double chance = 0.0D;
						int attempts = 1;
						if (serverWorld.method_27983().equals(class_1937.field_25179)) {
							spawnType = TYPE_OP;
							chance = 0.012D;
						} else if (serverWorld.method_27983().equals(class_1937.field_25180)) {
							spawnType = TYPE_EXPLOSIVE;
							chance = 0.05D;
							attempts = 6;
						} else if (serverWorld.method_27983().equals(class_1937.field_25181)) {
							spawnType = TYPE_BOOST;
							// Squared horizontal distance from the world origin, compared with
							// 1024 squared to avoid a square root. Example: x = z = 800 gives
							// 1,280,000, above 1,048,576, so two attempts at 50% (75% chance of at
							// least one).
							double distSq = player.method_23317() * player.method_23317() + player.method_23321() * player.method_23321();
							boolean outerIslands = distSq > (1024.0D * 1024.0D);
							chance = outerIslands ? 0.50D : 0.25D;
							attempts = outerIslands ? 2 : 1;
						}
						if (spawnType == null) continue;
						// Attempts are independent; with six attempts at 5% the chance of at least
						// one explosive chicken is about 26.5% per cycle.
						for (int attempt = 0; attempt < attempts; attempt++) {
							if (RNG.nextDouble() >= chance) continue;
							// The first offset spans -24..24 and the second adds -3..3, so the
							// chicken lands up to 27 blocks away horizontally at the player's own
							// y.
							double x = player.method_23317() + RNG.nextInt(49) - 24;
							double z = player.method_23321() + RNG.nextInt(49) - 24;
							double y = player.method_23318();
							class_1428 chicken = spawnSpecialChicken(serverWorld, x + RNG.nextInt(7) - 3, y, z + RNG.nextInt(7) - 3, spawnType);
							if (chicken != null) {
								LOG.info("A rare {} Chicken spawned near {}", spawnType, player.method_7334().getName());
							}
						}

						// Elemental spawning is rolled separately: in field_25179 at 8% twice when
						// method_8546 is true, otherwise 4% once in cold biomes; in field_25180 at
						// 6% three times near bastion-like blocks; elsewhere the chance stays 0.
						double elementalChance = 0.0D;
						int elementalAttempts = 1;
						if (serverWorld.method_27983().equals(class_1937.field_25179)) {
							if (serverWorld.method_8546()) {
								elementalChance = 0.08D;
								elementalAttempts = 2;
							} else if (isColdElementalBiome(serverWorld, player.method_24515())) {
								elementalChance = 0.04D;
							}
						} else if (serverWorld.method_27983().equals(class_1937.field_25180) && isLikelyBastionArea(serverWorld, player.method_24515())) {
							elementalChance = 0.06D;
							elementalAttempts = 3;
						}

						for (int attempt = 0; attempt < elementalAttempts; attempt++) {
							// A chance of 0 skips the roll entirely, so no random number is drawn
							// where elementals cannot spawn.
							if (elementalChance <= 0.0D || RNG.nextDouble() >= elementalChance) continue;
							double x = player.method_23317() + RNG.nextInt(33) - 16;
							double z = player.method_23321() + RNG.nextInt(33) - 16;
							class_1428 elemental = spawnSpecialChicken(serverWorld, x, player.method_23318(), z, TYPE_ELEMENTAL);
							if (elemental != null) {
								LOG.info("An Elemental Chicken spawned near {}", player.method_7334().getName());
							}
						}
					}
				}
			}
		});

		// Second scheduler that repeats the king-pattern scan every 20 ticks; it relies on the
		// first handler having already advanced the counter this tick.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (serverTickCounter % 20L != 0L) return;

			for (class_3222 player : server.method_3760().method_14571()) {
				if (player.method_37908() instanceof class_3218 serverWorld) {
					trySummonChickenKingFromPattern(serverWorld, player.method_24515());
				}
			}
		});

		// Registers the plain /Chicken spawn command, the special summon commands and the OP-loot
		// toggles, each toggle being saved immediately.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(
				class_2170.method_9247("Chicken")
					.requires(source -> true)
					.executes(context -> {
						class_3222 player = context.getSource().method_44023();
						if (player == null) {
							context.getSource().method_9213(class_2561.method_43470("Dieser Command kann nur von Spielern benutzt werden."));
							return 0;
						}

						long now = player.method_37908().method_8510();
						// The default lastUse of -6000 makes the first use always allowed.
						// Example: lastUse 0 and now 1000 leave 5000 ticks, shown as (5000 + 19) /
						// 20 = 250 s, that is 4m 10s.
						long lastUse = CHICKEN_COMMAND_COOLDOWNS.getOrDefault(player.method_5667(), -CHICKEN_COMMAND_COOLDOWN_TICKS);
						long remainingTicks = CHICKEN_COMMAND_COOLDOWN_TICKS - (now - lastUse);

						if (remainingTicks > 0L) {
							// Adding 19 before dividing rounds up, so a single remaining tick
							// shows as 1s rather than 0s.
							long remainingSeconds = (remainingTicks + 19L) / 20L;
							long minutes = remainingSeconds / 60L;
							long seconds = remainingSeconds % 60L;
							player.method_7353(class_2561.method_43470("/Chicken ist noch im Cooldown: " + minutes + "m " + seconds + "s"), false);
							return 0;
						}

						// Spawns a class_1299.field_6132 entity rather than a special chicken;
						// method_5883 may return null, which is reported and leaves the cooldown
						// untouched.
						class_1428 chicken = class_1299.field_6132.method_5883(player.method_37908());
						if (chicken == null) {
							player.method_7353(class_2561.method_43470("Das Huhn konnte nicht gespawnt werden."), false);
							return 0;
						}

						chicken.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), 0.0F);
						player.method_37908().method_8649(chicken);

						// The cooldown starts only after a successful spawn.
						CHICKEN_COMMAND_COOLDOWNS.put(player.method_5667(), now);
						player.method_7353(class_2561.method_43470("Ein Huhn wurde gespawnt. Cooldown: 5 Minuten."), false);
						return 1;
					})
			);

			registerSpecialChickenCommands(dispatcher);

			// Capitalised and lower-case variants of the same toggle, both requiring permission
			// level 2 and both persisting through setNormalEggOpLoot.
			dispatcher.register(
				class_2170.method_9247("Egg")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9247("Op")
						.then(class_2170.method_9247("True")
							.executes(context -> {
								setNormalEggOpLoot(true);
								context.getSource().method_9226(() -> class_2561.method_43470("OP-Loot fuer normale Eier ist jetzt AKTIV und wurde gespeichert. Normale geworfene Eier droppen 1 OP-Loot."), false);
								return 1;
							}))
						.then(class_2170.method_9247("False")
							.executes(context -> {
								setNormalEggOpLoot(false);
								context.getSource().method_9226(() -> class_2561.method_43470("OP-Loot fuer normale Eier ist jetzt AUS und wurde gespeichert. Normale Eier verhalten sich wieder vanilla."), false);
								return 1;
							})))
			);
			dispatcher.register(
				class_2170.method_9247("egg")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9247("op")
						.then(class_2170.method_9247("true")
							.executes(context -> {
								setNormalEggOpLoot(true);
								context.getSource().method_9226(() -> class_2561.method_43470("OP-Loot fuer normale Eier ist jetzt AKTIV und wurde gespeichert. Normale geworfene Eier droppen 1 OP-Loot."), false);
								return 1;
							}))
						.then(class_2170.method_9247("false")
							.executes(context -> {
								setNormalEggOpLoot(false);
								context.getSource().method_9226(() -> class_2561.method_43470("OP-Loot fuer normale Eier ist jetzt AUS und wurde gespeichert. Normale Eier verhalten sich wieder vanilla."), false);
								return 1;
							})))
			);
		});

		// Tells each joining player the current state of the normal-egg OP-loot flag and how to
		// toggle it.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			handler.method_32311().method_7353(
				class_2561.method_43470(
					"[More Chickens] Normale Ei-OP-Loot Einstellung: "
						+ (normalEggOpLootEnabled ? "AN" : "AUS")
						+ ". Umschalten: /morechicken egg op true | /morechicken egg op false"
				),
				false
			);
		});

		// Server side only: scans around the clicked block and around the block on the clicked
		// face, so placing the last carton can complete the pattern; it returns
		// class_1269.field_5811 whether or not a king appears.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (!world.field_9236 && world instanceof class_3218 serverWorld) {
				trySummonChickenKingFromPattern(serverWorld, hitResult.method_17777());
				trySummonChickenKingFromPattern(serverWorld, hitResult.method_17777().method_10093(hitResult.method_17780()));
			}
			return class_1269.field_5811;
		});

		// Replaces throwing of class_1802.field_8803 stacks only while the OP-loot flag is on;
		// other stacks, or the flag off, return method_22430 and leave handling to the game.
		UseItemCallback.EVENT.register((player, world, hand) -> {
			class_1799 stack = player.method_5998(hand);
			if (!stack.method_31574(class_1802.field_8803)) {
				return class_1271.method_22430(stack);
			}

			if (!normalEggOpLootEnabled) {
				return class_1271.method_22430(stack);
			}

			// The pitch expression ranges from 0.4 / 1.2 ≈ 0.33 to 0.4 / 0.8 = 0.5.
			world.method_43128(
				null,
				player.method_23317(),
				player.method_23318(),
				player.method_23321(),
				class_3417.field_15012,
				class_3419.field_15248,
				0.5F,
				0.4F / (RNG.nextFloat() * 0.4F + 0.8F)
			);

			// The projectile is created only on the server and carries a one-item copy of the
			// stack; its UUID in NORMAL_THROWN makes the unload handler drop one OP loot roll
			// where it lands.
			if (!world.field_9236) {
				class_1681 egg = new class_1681(world, player);
				egg.method_16940(stack.method_46651(1));
				egg.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
				world.method_8649(egg);
				NORMAL_THROWN.add(egg.method_5667());
			}

			// The stack shrinks unless the player's method_31549().field_7477 is set; the result
			// from method_29237 is built from the same stack.
			if (!player.method_31549().field_7477) {
				stack.method_7934(1);
			}

			return class_1271.method_29237(stack, world.method_8608());
		});

		// Each load of a class_1639 in field_25180 rolls 12.5% to replace it with a wither chicken
		// at the same spot; every load, including reloading a chunk, is a fresh roll, and the
		// return skips the egg checks either way.
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			if (entity instanceof class_1639 witherSkeleton && world instanceof class_3218 serverWorld && serverWorld.method_27983().equals(class_1937.field_25180)) {
				if (RNG.nextDouble() < 0.125D) {
					spawnSpecialChicken(serverWorld, witherSkeleton.method_23317(), witherSkeleton.method_23318(), witherSkeleton.method_23321(), TYPE_WITHER);
					witherSkeleton.method_31472();
				}
				return;
			}

			// Any class_1802.field_8803 item entity that appears within about two blocks of a
			// class_1428 is handled, including items dropped there by players, not only freshly
			// laid ones.
			if (!(entity instanceof class_1542 itemEntity)) return;
			if (!itemEntity.method_6983().method_31574(class_1802.field_8803)) return;
			class_1428 nearestChicken = findNearestChickenToEgg(world, itemEntity);
			if (nearestChicken == null) return;
			// The replacement keeps the original count, so a stack of 5 becomes 5 special eggs.
			int count = itemEntity.method_6983().method_7947();

			if (isExplosiveChicken(nearestChicken)) {
				itemEntity.method_6979(new class_1799(EXPLOSIVE_EGGS[0], count));
				LOG.info("An Explosive Chicken laid an Explosive Egg I at {}", itemEntity.method_24515());
			} else if (isBoostChicken(nearestChicken)) {
				itemEntity.method_6979(new class_1799(BOOST_EGGS[0], count));
				LOG.info("A Boost Chicken laid a Boost Egg I at {}", itemEntity.method_24515());
			} else if (isWitherChicken(nearestChicken)) {
				itemEntity.method_6979(new class_1799(WITHER_EGGS[0], count));
				LOG.info("A Wither Chicken laid a Wither Egg I at {}", itemEntity.method_24515());
			} else if (isElementalChicken(nearestChicken)) {
				// Elemental chickens turn the item into a tier-1 egg of one of six elements picked
				// uniformly.
				itemEntity.method_6979(rollElementalEggOne().method_46651(count));
				LOG.info("An Elemental Chicken laid an elemental Egg I at {}", itemEntity.method_24515());
			} else if (isOpChicken(nearestChicken)) {
				if (RNG.nextDouble() < 0.02D) {
					itemEntity.method_6979(new class_1799(OP_EGG, count));
					LOG.info("An OP Chicken laid an OP Egg at {}", itemEntity.method_24515());
				}
			} else if (RNG.nextDouble() < 0.001D) {
				itemEntity.method_6979(new class_1799(OP_EGG, count));
				LOG.info("A normal chicken laid a very rare OP Egg at {}", itemEntity.method_24515());
			}
		});

		// Runs for every unloaded entity; a king always gets its boss bar cleaned up, then only
		// class_1681 projectiles continue.
		ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
			if (entity instanceof ChickenKingEntity king) {
				king.forceCleanupBossBar();
			}

			if (!(entity instanceof class_1681)) return;

			class_1297.class_5529 reason = entity.method_35049();
			// Only removals whose reason passes method_31486 trigger effects; other unloads, such
			// as a chunk unloading, leave the tracking entries in place.
			if (reason == null || !reason.method_31486()) return;

			UUID id = entity.method_5667();
			// Each branch removes the UUID while testing it, so a projectile's effect runs at most
			// once and the chain order decides which map wins.
			if (KING_DAMAGE_THROWN.remove(id)) {
				applyKingEggDamageAt(entity);
			} else if (NORMAL_THROWN.remove(id)) {
				spawnAt(entity, OpLootTable.rollOne(entity.method_37908() instanceof class_3218 serverWorld ? serverWorld : null));
			} else if (OP_THROWN.remove(id)) {
				// OP egg: discards nearby non-special babies, may hatch an OP chick, then drops 5
				// to 10 OP loot rolls.
				cleanupVanillaChicksNear(entity);
				trySpawnEggHatch(entity, TYPE_OP);
				int count = 5 + RNG.nextInt(6);
				for (int i = 0; i < count; i++) {
					spawnAt(entity, OpLootTable.rollOne(entity.method_37908() instanceof class_3218 serverWorld ? serverWorld : null));
				}
			} else {
				// Wither, boost and elemental entries return after their effect; explosive is last
				// and explodes after hatching checks are prepared by the chick cleanup.
				Integer witherTier = WITHER_THROWN.remove(id);
				if (witherTier != null) {
					applyWitherAt(entity, witherTier);
					cleanupVanillaChicksNear(entity);
					trySpawnEggHatch(entity, TYPE_WITHER);
					return;
				}

				Integer boostTier = BOOST_THROWN.remove(id);
				if (boostTier != null) {
					// The expiry entry is removed too, so the per-tick boost loop never sees this
					// UUID again.
					BOOST_THROWN_EXPIRE_TICK.remove(id);
					cleanupVanillaChicksNear(entity);
					trySpawnEggHatch(entity, TYPE_BOOST);
					return;
				}

				ElementalProjectileData elemental = ELEMENTAL_THROWN.remove(id);
				if (elemental != null) {
					// The owner is removed together with the element data; it is null for
					// dispenser and player throws that never recorded one.
					UUID ownerUuid = ELEMENTAL_THROWN_OWNER.remove(id);
					applyElementalAt(entity, elemental.elementType(), elemental.tier(), ownerUuid);
					cleanupVanillaChicksNear(entity);
					trySpawnEggHatch(entity, TYPE_ELEMENTAL);
					return;
				}

				Integer explosiveTier = EXPLOSIVE_THROWN.remove(id);
				if (explosiveTier != null) {
					cleanupVanillaChicksNear(entity);
					explodeAt(entity, explosiveTier);
					trySpawnEggHatch(entity, TYPE_EXPLOSIVE);
				}
			}
		});

		// Must follow the tier-array loops, since each registration reads an array slot.
		registerSpecialEggDispenserBehaviors();

		LOG.info(
			"More Chickens 1.1 initialized - texture fixes, More Chicken commands, creative-safe Chicken King targeting and faster OP Chicken egg timing. Normal egg OP loot is OFF by default. Use /morechicken egg op true to enable.",
			OpLootTable.size()
		);
	}

	/**
	 * Gives each special egg item a dispenser behaviour that shoots a projectile and records it in
	 * the same tracking map a hand throw would use, so effects work the same when dispensed.
	 */
	private static void registerSpecialEggDispenserBehaviors() {
		registerTrackedEggDispenserBehavior(OP_EGG, egg -> OP_THROWN.add(egg.method_5667()));

		for (int i = 0; i < EXPLOSIVE_EGGS.length; i++) {
			// A fresh effectively-final local per iteration lets each lambda capture its own tier;
			// capturing i would not compile.
			int tier = i + 1;
			registerTrackedEggDispenserBehavior(EXPLOSIVE_EGGS[i], egg -> EXPLOSIVE_THROWN.put(egg.method_5667(), tier));
		}
		registerTrackedEggDispenserBehavior(EXPLOSIVE_EGG_100, egg -> EXPLOSIVE_THROWN.put(egg.method_5667(), 100));

		for (int i = 0; i < BOOST_EGGS.length; i++) {
			int tier = i + 1;
			registerTrackedEggDispenserBehavior(BOOST_EGGS[i], egg -> BOOST_THROWN.put(egg.method_5667(), tier));
		}
		registerTrackedEggDispenserBehavior(BOOST_EGG_100, egg -> BOOST_THROWN.put(egg.method_5667(), 100));

		for (int i = 0; i < WITHER_EGGS.length; i++) {
			int tier = i + 1;
			registerTrackedEggDispenserBehavior(WITHER_EGGS[i], egg -> WITHER_THROWN.put(egg.method_5667(), tier));
		}
		registerTrackedEggDispenserBehavior(WITHER_EGG_50, egg -> WITHER_THROWN.put(egg.method_5667(), 50));

		registerElementalEggDispenserBehaviors(FIRE_EGGS, FIRE_EGG_100, ElementalEggItem.ElementType.FIRE);
		registerElementalEggDispenserBehaviors(ICE_EGGS, ICE_EGG_100, ElementalEggItem.ElementType.ICE);
		registerElementalEggDispenserBehaviors(LIGHTNING_EGGS, LIGHTNING_EGG_100, ElementalEggItem.ElementType.LIGHTNING);
		registerElementalEggDispenserBehaviors(WATER_EGGS, WATER_EGG_100, ElementalEggItem.ElementType.WATER);
		registerElementalEggDispenserBehaviors(EARTH_EGGS, EARTH_EGG_100, ElementalEggItem.ElementType.EARTH);
		registerElementalEggDispenserBehaviors(AIR_EGGS, AIR_EGG_100, ElementalEggItem.ElementType.AIR);
	}

	/**
	 * Registers tiers 1 to eggs.length with tier = index + 1 and the creative item with tier 100,
	 * all under the given element.
	 */
	private static void registerElementalEggDispenserBehaviors(ElementalEggItem[] eggs, ElementalEggItem creativeEgg, ElementalEggItem.ElementType type) {
		for (int i = 0; i < eggs.length; i++) {
			int tier = i + 1;
			registerTrackedEggDispenserBehavior(eggs[i], egg -> ELEMENTAL_THROWN.put(egg.method_5667(), new ElementalProjectileData(type, tier)));
		}
		registerTrackedEggDispenserBehavior(creativeEgg, egg -> ELEMENTAL_THROWN.put(egg.method_5667(), new ElementalProjectileData(type, 100)));
	}

	/**
	 * The projectile starts at the dispenser's output position, flies along the facing direction
	 * with 0.1 extra upward component, and is given 1.25F and 4.0F as the last two method_7485
	 * arguments. It is tracked before being added to the world, has no owner entity, and one item
	 * is taken from the stack that is returned.
	 */
	private static void registerTrackedEggDispenserBehavior(class_1792 item, EggProjectileTracker tracker) {
		class_2315.method_10009(item, new class_2347() {
			@Override
			protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
				class_3218 world = pointer.comp_1967();
				class_2350 direction = pointer.comp_1969().method_11654(class_2315.field_10918);
				class_2374 position = class_2315.method_58682(pointer);

				class_1681 egg = new class_1681(world, position.method_10216(), position.method_10214(), position.method_10215());
				egg.method_16940(stack.method_46651(1));

				egg.method_7485(
					direction.method_10148(),
					direction.method_10164() + 0.1D,
					direction.method_10165(),
					1.25F,
					4.0F
				);

				tracker.track(egg);

				world.method_8649(egg);
				stack.method_7934(1);
				return stack;
			}
		});
	}

	/**
	 * Every 20 ticks, each adult living OP chicken within 64 blocks of any player lays on its own
	 * schedule of 600 to 1200 ticks (30 to 60 s): 2% an OP egg, otherwise a class_1802.field_8803
	 * item, which the ENTITY_LOAD hook may convert again at 2%.
	 */
	private static void handleFastOpChickenEggLaying(MinecraftServer server) {
		// Tracks chickens handled this pass so a chicken near several players lays at most once,
		// and feeds the pruning step at the end.
		Set<UUID> processed = Collections.newSetFromMap(new ConcurrentHashMap<>());

		for (class_3222 player : server.method_3760().method_14571()) {
			if (!(player.method_37908() instanceof class_3218 serverWorld)) continue;
			long now = serverWorld.method_8510();

			serverWorld.method_8390(
					class_1428.class,
					player.method_5829().method_1014(64.0D),
					chicken -> isOpChicken(chicken) && !chicken.method_6109() && chicken.method_5805()
				)
				.forEach(chicken -> {
					UUID id = chicken.method_5667();
					if (!processed.add(id)) return;

					// A chicken with no schedule gets a future tick here, which putIfAbsent
					// stores; it therefore never lays on the pass where it is first seen.
					long nextLay = OP_CHICKEN_NEXT_EGG_TICK.getOrDefault(id, now + 600L + RNG.nextInt(601));
					if (now < nextLay) {
						OP_CHICKEN_NEXT_EGG_TICK.putIfAbsent(id, nextLay);
						return;
					}

					class_1799 laid = RNG.nextDouble() < 0.02D
						? new class_1799(OP_EGG)
						: new class_1799(class_1802.field_8803);
					spawnAt(chicken, laid);
					serverWorld.method_8396(null, chicken.method_24515(), class_3417.field_15012, class_3419.field_15254, 0.75F, 1.0F);
					OP_CHICKEN_NEXT_EGG_TICK.put(id, now + 600L + RNG.nextInt(601));
				});
		}

		// Drops schedules of chickens not seen this pass, so chickens that die, unload or leave
		// every player's range start over with a fresh delay.
		OP_CHICKEN_NEXT_EGG_TICK.keySet().removeIf(id -> !processed.contains(id));
	}

	/**
	 * Reads normalEggOpLoot from the properties file; Boolean.parseBoolean accepts only "true" in
	 * any case, so any other value means off. A missing file is created with the current value,
	 * and any exception is logged while the flag keeps its previous value.
	 */
	private static void loadConfig() {
		try {
			if (Files.exists(CONFIG_PATH)) {
				Properties properties = new Properties();
				try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
					properties.load(in);
				}
				normalEggOpLootEnabled = Boolean.parseBoolean(properties.getProperty("normalEggOpLoot", "false"));
				LOG.info("Loaded More Chickens config: normalEggOpLoot={}", normalEggOpLootEnabled);
			} else {
				saveConfig();
			}
		} catch (Exception e) {
			LOG.warn("Could not load More Chickens config, using defaults: {}", e.toString());
		}
	}

	/**
	 * Creates the config directory if needed and overwrites the file with the current flag;
	 * failures are only logged.
	 */
	private static void saveConfig() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			Properties properties = new Properties();
			properties.setProperty("normalEggOpLoot", Boolean.toString(normalEggOpLootEnabled));
			try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
				properties.store(out, "More Chickens settings");
			}
		} catch (Exception e) {
			LOG.warn("Could not save More Chickens config: {}", e.toString());
		}
	}

	/**
	 * The in-memory flag changes even if saving fails, so the setting can differ from the file
	 * until the next successful save.
	 */
	private static void setNormalEggOpLoot(boolean enabled) {
		normalEggOpLootEnabled = enabled;
		saveConfig();
	}

	/**
	 * The type checks use instanceof, so subclasses of these entity classes also count.
	 */
	public static boolean isOpChicken(class_1428 chicken) {
		return chicken instanceof OpChickenEntity;
	}

	public static boolean isExplosiveChicken(class_1428 chicken) {
		return chicken instanceof ExplosiveChickenEntity;
	}

	public static boolean isBoostChicken(class_1428 chicken) {
		return chicken instanceof BoostChickenEntity;
	}

	public static boolean isWitherChicken(class_1428 chicken) {
		return chicken instanceof WitherChickenEntity;
	}

	public static boolean isElementalChicken(class_1428 chicken) {
		return chicken instanceof ElementalChickenEntity;
	}

	public static boolean isChickenKing(class_1428 chicken) {
		return chicken instanceof ChickenKingEntity;
	}

	/**
	 * True for all six custom types, the king included; used to spare special chickens from chick
	 * cleanup and to select particle targets.
	 */
	public static boolean isSpecialChicken(class_1428 chicken) {
		return isOpChicken(chicken)
			|| isExplosiveChicken(chicken)
			|| isBoostChicken(chicken)
			|| isWitherChicken(chicken)
			|| isElementalChicken(chicken)
			|| isChickenKing(chicken);
	}

	/**
	 * Never produces a king: unknown strings and TYPE_OP both fall through to the OP type, and the
	 * king is only created through CHICKEN_KING_ENTITY directly.
	 */
	private static class_1428 createSpecialChicken(class_3218 world, String type) {
		class_1299<? extends class_1428> entityType;
		if (TYPE_ELEMENTAL.equals(type)) entityType = ELEMENTAL_CHICKEN_ENTITY;
		else if (TYPE_WITHER.equals(type)) entityType = WITHER_CHICKEN_ENTITY;
		else if (TYPE_EXPLOSIVE.equals(type)) entityType = EXPLOSIVE_CHICKEN_ENTITY;
		else if (TYPE_BOOST.equals(type)) entityType = BOOST_CHICKEN_ENTITY;
		else entityType = OP_CHICKEN_ENTITY;
		return entityType.method_5883(world);
	}

	/**
	 * Returns null when the entity cannot be created; otherwise the chicken gets a random yaw and
	 * method_5971 is called before it is added to the world.
	 */
	public static class_1428 spawnSpecialChicken(class_3218 world, double x, double y, double z, String type) {
		class_1428 chicken = createSpecialChicken(world, type);
		if (chicken == null) return null;
		chicken.method_5808(x, y, z, RNG.nextFloat() * 360.0F, 0.0F);
		chicken.method_5971();
		world.method_8649(chicken);
		return chicken;
	}

	/**
	 * Picks the class_1428 with the smallest squared distance inside the item's box grown by 2
	 * blocks; on equal distances the first found is kept, and null means none was nearby.
	 */
	private static class_1428 findNearestChickenToEgg(class_1937 world, class_1542 eggItem) {
		class_1428 nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (class_1428 chicken : world.method_8390(class_1428.class, eggItem.method_5829().method_1014(2.0D), c -> true)) {
			double distance = chicken.method_5858(eggItem);
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearest = chicken;
			}
		}
		return nearest;
	}

	/**
	 * Registers three permission-level-2 command trees with the same summon targets (Summon,
	 * morechicken summon, morechickens summon); only morechicken also carries the egg op
	 * true/false toggle.
	 */
	private static void registerSpecialChickenCommands(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(
			class_2170.method_9247("Summon")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9247("OpChicken")
					.executes(context -> summonSpecialChicken(context, TYPE_OP)))
				.then(class_2170.method_9247("ExplosiveChicken")
					.executes(context -> summonSpecialChicken(context, TYPE_EXPLOSIVE)))
				.then(class_2170.method_9247("BoostChicken")
					.executes(context -> summonSpecialChicken(context, TYPE_BOOST)))
				.then(class_2170.method_9247("WitherChicken")
					.executes(context -> summonSpecialChicken(context, TYPE_WITHER)))
				.then(class_2170.method_9247("ElementalChicken")
					.executes(context -> summonSpecialChicken(context, TYPE_ELEMENTAL)))
				.then(class_2170.method_9247("ChickenKing")
					.executes(context -> summonChickenKing(context)))
		);

		dispatcher.register(
			class_2170.method_9247("morechicken")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9247("summon")
					.then(class_2170.method_9247("op")
						.executes(context -> summonSpecialChicken(context, TYPE_OP)))
					.then(class_2170.method_9247("explosive")
						.executes(context -> summonSpecialChicken(context, TYPE_EXPLOSIVE)))
					.then(class_2170.method_9247("boost")
						.executes(context -> summonSpecialChicken(context, TYPE_BOOST)))
					.then(class_2170.method_9247("wither")
						.executes(context -> summonSpecialChicken(context, TYPE_WITHER)))
					.then(class_2170.method_9247("elemental")
						.executes(context -> summonSpecialChicken(context, TYPE_ELEMENTAL)))
					.then(class_2170.method_9247("king")
						.executes(context -> summonChickenKing(context))))
				.then(class_2170.method_9247("egg")
					.then(class_2170.method_9247("op")
						.then(class_2170.method_9247("true")
							.executes(context -> {
								setNormalEggOpLoot(true);
								context.getSource().method_9226(() -> class_2561.method_43470("[More Chickens] OP-Loot fuer normale Eier ist jetzt AKTIV."), false);
								return 1;
							}))
						.then(class_2170.method_9247("false")
							.executes(context -> {
								setNormalEggOpLoot(false);
								context.getSource().method_9226(() -> class_2561.method_43470("[More Chickens] OP-Loot fuer normale Eier ist jetzt AUS."), false);
								return 1;
							}))))
		);

		dispatcher.register(
			class_2170.method_9247("morechickens")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9247("summon")
					.then(class_2170.method_9247("op")
						.executes(context -> summonSpecialChicken(context, TYPE_OP)))
					.then(class_2170.method_9247("explosive")
						.executes(context -> summonSpecialChicken(context, TYPE_EXPLOSIVE)))
					.then(class_2170.method_9247("boost")
						.executes(context -> summonSpecialChicken(context, TYPE_BOOST)))
					.then(class_2170.method_9247("wither")
						.executes(context -> summonSpecialChicken(context, TYPE_WITHER)))
					.then(class_2170.method_9247("elemental")
						.executes(context -> summonSpecialChicken(context, TYPE_ELEMENTAL)))
					.then(class_2170.method_9247("king")
						.executes(context -> summonChickenKing(context))))
		);
	}

	/**
	 * Any exception while reading the player from the source is treated like a non-player source
	 * and returns 0.
	 */
	private static int summonSpecialChicken(CommandContext<class_2168> context, String type) {
		class_3222 player;
		try {
			player = context.getSource().method_44023();
		} catch (Exception e) {
			context.getSource().method_9213(class_2561.method_43470("Dieser Command kann nur von Spielern benutzt werden."));
			return 0;
		}
		if (player == null) {
			context.getSource().method_9213(class_2561.method_43470("Dieser Command kann nur von Spielern benutzt werden."));
			return 0;
		}

		if (!(player.method_37908() instanceof class_3218 serverWorld)) {
			player.method_7353(class_2561.method_43470("Special Chicken konnte nicht gespawnt werden."), false);
			return 0;
		}

		class_1428 chicken = spawnSpecialChicken(serverWorld, player.method_23317(), player.method_23318(), player.method_23321(), type);
		if (chicken == null) {
			player.method_7353(class_2561.method_43470("Special Chicken konnte nicht gespawnt werden."), false);
			return 0;
		}

		// The display name follows the same fallback order as createSpecialChicken, so an unknown
		// type reports OP Chicken.
		String name = TYPE_ELEMENTAL.equals(type) ? "Elemental Chicken" : TYPE_WITHER.equals(type) ? "Wither Chicken" : TYPE_EXPLOSIVE.equals(type) ? "Explosive Chicken" : TYPE_BOOST.equals(type) ? "Boost Chicken" : "OP Chicken";
		player.method_7353(class_2561.method_43470("[More Chickens] " + name + " gespawnt."), false);
		return 1;
	}

	/**
	 * Unlike the pattern summon, the king faces the player's yaw, and the advancement goes to the
	 * player who ran the command.
	 */
	private static int summonChickenKing(CommandContext<class_2168> context) {
		class_3222 player;
		try {
			player = context.getSource().method_44023();
		} catch (Exception e) {
			context.getSource().method_9213(class_2561.method_43470("Dieser Command kann nur von Spielern benutzt werden."));
			return 0;
		}
		if (player == null) {
			context.getSource().method_9213(class_2561.method_43470("Dieser Command kann nur von Spielern benutzt werden."));
			return 0;
		}

		if (!(player.method_37908() instanceof class_3218 serverWorld)) return 0;

		ChickenKingEntity king = CHICKEN_KING_ENTITY.method_5883(serverWorld);
		if (king == null) return 0;
		king.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), 0.0F);
		king.method_5971();
		// The spawn animation is started before the king is added to the world.
		king.startSpawnAnimation();
		serverWorld.method_8649(king);
		grantMoreChickensAdvancement(player, "summon_chicken_king", "summoned");
		player.method_7353(class_2561.method_43470("[More Chickens] Chicken King gespawnt."), false);
		return 1;
	}

	/**
	 * nextInt(6) gives 0..5, so each element's tier-1 egg has a 1 in 6 chance.
	 */
	private static class_1799 rollElementalEggOne() {
		return switch (RNG.nextInt(6)) {
			case 0 -> new class_1799(FIRE_EGGS[0]);
			case 1 -> new class_1799(ICE_EGGS[0]);
			case 2 -> new class_1799(LIGHTNING_EGGS[0]);
			case 3 -> new class_1799(WATER_EGGS[0]);
			case 4 -> new class_1799(EARTH_EGGS[0]);
			default -> new class_1799(AIR_EGGS[0]);
		};
	}

	/**
	 * The switch covers every ElementType constant, so each element reaches exactly one apply
	 * method.
	 */
	private static void applyElementalAt(class_1297 at, ElementalEggItem.ElementType type, int tier, UUID ownerUuid) {
		switch (type) {
			case FIRE -> applyFireAt(at, tier);
			case ICE -> applyIceAt(at, tier);
			case LIGHTNING -> applyLightningAt(at, tier, ownerUuid);
			case WATER -> applyWaterAt(at, tier);
			case EARTH -> applyEarthAt(at, tier);
			case AIR -> applyAirAt(at, tier);
		}
	}

	/**
	 * safeTier raises 0 or negative tiers to 1. Example tier 3: radius 2.5 + 3 × 0.8 = 4.9, fire
	 * for 9 s, 39 particles and min(10, 4) = 4 damage; tier 100 gives radius 16, 45 s, 120
	 * particles and 10 damage. Every class_1309 in range except class_1428 is hit, the thrower
	 * included.
	 */
	private static void applyFireAt(class_1297 at, int tier) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius = safeTier >= 100 ? 16.0D : 2.5D + safeTier * 0.80D;
		int fireSeconds = safeTier >= 100 ? 45 : 3 + safeTier * 2;
		int particles = safeTier >= 100 ? 120 : 18 + safeTier * 7;

		serverWorld.method_14199(class_2398.field_11240, at.method_23317(), at.method_23318() + 0.25D, at.method_23321(), particles, radius * 0.20D, 0.35D, radius * 0.20D, 0.08D);
		serverWorld.method_8396(null, at.method_24515(), class_3417.field_15013, class_3419.field_15248, 0.75F, 1.15F);

		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428))) {
			living.method_5639(fireSeconds);
			living.method_5643(serverWorld.method_48963().method_48813(), Math.min(10.0F, 1.0F + safeTier));
		}
	}

	/**
	 * Example tier 2: radius 4.1, duration 20 × 6 = 120 ticks, first effect amplifier 2 and second
	 * amplifier 1; tier 100 gives 900 ticks at amplifier 5. Snow is placed at every tier, a snow
	 * golem only from tier 5 up.
	 */
	private static void applyIceAt(class_1297 at, int tier) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius = safeTier >= 100 ? 16.0D : 2.5D + safeTier * 0.80D;
		int durationTicks = safeTier >= 100 ? 20 * 45 : 20 * (2 + safeTier * 2);
		int amplifier = safeTier >= 100 ? 5 : Math.min(4, safeTier);
		int particles = safeTier >= 100 ? 120 : 18 + safeTier * 7;

		serverWorld.method_14199(class_2398.field_28013, at.method_23317(), at.method_23318() + 0.25D, at.method_23321(), particles, radius * 0.20D, 0.35D, radius * 0.20D, 0.08D);
		serverWorld.method_8396(null, at.method_24515(), class_3417.field_15081, class_3419.field_15248, 0.7F, 1.55F);

		placeIceEggSnow(serverWorld, at.method_24515(), safeTier);
		if (safeTier >= 5) spawnIceEggSnowGolem(serverWorld, at);

		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428))) {
			living.method_6092(new class_1293(class_1294.field_5909, durationTicks, amplifier));
			living.method_6092(new class_1293(class_1294.field_5901, durationTicks, Math.max(0, amplifier - 1)));
			// Takes the larger of the current value and the duration, so a longer existing value
			// is never shortened.
			living.method_32317(Math.max(living.method_32312(), durationTicks));
		}
	}

	/**
	 * Places 1 to 3 snow patches (12 at tier 100) within a square radius of tier / 2 + 1 clamped
	 * to 1..3, so tier 1 gives 1 and tiers 4 to 8 give 3. At most 16 tries per wanted patch are
	 * made, so crowded terrain can end with fewer patches.
	 */
	private static void placeIceEggSnow(class_3218 serverWorld, class_2338 center, int safeTier) {
		int placements = safeTier >= 100 ? 12 : 1 + RNG.nextInt(3);
		int radius = safeTier >= 100 ? 5 : Math.max(1, Math.min(3, safeTier / 2 + 1));
		int attempts = placements * 16;
		int placed = 0;

		while (placed < placements && attempts-- > 0) {
			int dx = RNG.nextInt(radius * 2 + 1) - radius;
			int dz = RNG.nextInt(radius * 2 + 1) - radius;
			class_2338 target = center.method_10069(dx, 1, dz);
			// Searches down from one block above the centre to two below and stops at the first
			// spot that passes the method_8621().method_11952 check, is air or existing snow, and
			// accepts the snow state.
			for (int y = 0; y >= -3; y--) {
				class_2338 pos = target.method_10069(0, y, 0);
				if (!serverWorld.method_8621().method_11952(pos)) continue;
				if (!serverWorld.method_8320(pos).method_26215() && !serverWorld.method_8320(pos).method_27852(class_2246.field_10477)) continue;
				int layers = safeTier >= 100 ? 3 + RNG.nextInt(5) : 1 + RNG.nextInt(3);
				if (serverWorld.method_8320(pos).method_27852(class_2246.field_10477)) {
					int existingLayers = serverWorld.method_8320(pos).method_11654(class_2488.field_11518);
					// Existing snow is never thinned: the larger of the existing and rolled layer
					// counts is kept, capped at 8.
					layers = Math.min(8, Math.max(existingLayers, layers));
				}
				class_2680 snowState = class_2246.field_10477.method_9564().method_11657(class_2488.field_11518, layers);
				if (snowState.method_26184(serverWorld, pos)) {
					serverWorld.method_8501(pos, snowState);
					placed++;
					break;
				}
			}
		}
	}

	/**
	 * The golem is a plain class_1299.field_6047 entity at the impact point and is not tracked
	 * afterwards.
	 */
	private static void spawnIceEggSnowGolem(class_3218 serverWorld, class_1297 at) {
		class_1297 snowGolem = class_1299.field_6047.method_5883(serverWorld);
		if (snowGolem == null) return;
		snowGolem.method_5808(at.method_23317(), at.method_23318() + 0.05D, at.method_23321(), RNG.nextFloat() * 360.0F, 0.0F);
		serverWorld.method_8649(snowGolem);
	}

	/**
	 * Example tier 6: radius 6.5, up to min(4, 1 + 2) = 3 targets with 2 bolts each and min(14, 8)
	 * = 8 damage per bolt; a king egg at tier 4 gives radius 5, 2 targets, 1 bolt and 6 damage.
	 * Targets follow method_8390's order, and class_1428 plus the recorded owner are skipped.
	 */
	private static void applyLightningAt(class_1297 at, int tier, UUID ownerUuid) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius = safeTier >= 100 ? 18.0D : 2.0D + safeTier * 0.75D;
		int maxTargets = safeTier >= 100 ? 6 : Math.min(4, 1 + safeTier / 3);
		int boltsPerTarget = safeTier >= 5 ? 2 : 1;
		serverWorld.method_14199(class_2398.field_29644, at.method_23317(), at.method_23318() + 0.40D, at.method_23321(), safeTier >= 100 ? 140 : 22 + safeTier * 8, radius * 0.18D, 0.55D, radius * 0.18D, 0.08D);
		serverWorld.method_8396(null, at.method_24515(), class_3417.field_14865, class_3419.field_15248, 0.65F, 1.35F);

		int done = 0;
		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428) && (ownerUuid == null || !e.method_5667().equals(ownerUuid)))) {
			for (int i = 0; i < boltsPerTarget; i++) {
				class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
				if (lightning != null) {
					// The second bolt is offset 0.18 on x and -0.18 on z so the two entities do
					// not share a position.
					double offset = i == 0 ? 0.0D : 0.18D;
					lightning.method_24203(living.method_23317() + offset, living.method_23318(), living.method_23321() - offset);
					serverWorld.method_8649(lightning);
				}
				// Damage is dealt per bolt even if the lightning entity could not be created.
				living.method_5643(serverWorld.method_48963().method_48809(), Math.min(14.0F, 2.0F + safeTier));
			}
			// The cap counts targets, not bolts, and is checked after the target has been hit.
			if (++done >= maxTargets) break;
		}
	}

	/**
	 * Example tier 2: radius 5.2, 100-tick effects at amplifiers min(4, 1) = 1 and min(3, 0) = 0,
	 * 3.0 damage and a horizontal push of 0.69. At tier 100 the block radius is 10, so about 2,200
	 * positions are examined.
	 */
	private static void applyWaterAt(class_1297 at, int tier) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius = safeTier >= 100 ? 20.0D : 3.5D + safeTier * 0.85D;
		int durationTicks = safeTier >= 100 ? 20 * 40 : 20 * (3 + safeTier);
		int blockRadius = safeTier >= 100 ? 10 : 3 + safeTier;

		serverWorld.method_14199(class_2398.field_11202, at.method_23317(), at.method_23318() + 0.30D, at.method_23321(), safeTier >= 100 ? 180 : 34 + safeTier * 10, radius * 0.22D, 0.55D, radius * 0.22D, 0.14D);
		serverWorld.method_8396(null, at.method_24515(), class_3417.field_14810, class_3419.field_15248, 0.9F, 0.95F);

		class_2338 center = at.method_24515();
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-blockRadius, -2, -blockRadius), center.method_10069(blockRadius, 2, blockRadius))) {
			int dx = pos.method_10263() - center.method_10263();
			int dy = pos.method_10264() - center.method_10264();
			int dz = pos.method_10260() - center.method_10260();
			// Box corners outside the sphere are skipped, so the block effect reaches at most
			// blockRadius from the centre in a straight line.
			if (dx * dx + dy * dy + dz * dz > blockRadius * blockRadius) continue;
			class_2248 stateBlock = serverWorld.method_8320(pos).method_26204();
			// field_10036 and field_22089 are removed at any tier; field_10164 becomes field_10540
			// only from tier 5 up.
			if (stateBlock == class_2246.field_10036 || stateBlock == class_2246.field_22089) {
				serverWorld.method_22352(pos, false);
			} else if (safeTier >= 5 && stateBlock == class_2246.field_10164) {
				serverWorld.method_8501(pos, class_2246.field_10540.method_9564());
			}
		}

		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428))) {
			living.method_5646();
			living.method_6092(new class_1293(class_1294.field_5909, durationTicks, Math.min(4, safeTier / 2)));
			living.method_6092(new class_1293(class_1294.field_5901, durationTicks, Math.min(3, safeTier / 3)));
			living.method_5643(serverWorld.method_48963().method_48824(), Math.min(12.0F, 1.5F + safeTier * 0.75F));
			class_243 dir = living.method_19538().method_1020(at.method_19538());
			// An entity at the exact impact point would give a zero vector that cannot be
			// normalised, so it is pushed along +z instead.
			if (dir.method_1027() < 0.01D) dir = new class_243(0.0D, 0.0D, 1.0D);
			dir = dir.method_1029();
			living.method_5762(dir.field_1352 * (0.55D + safeTier * 0.07D), 0.20D, dir.field_1350 * (0.55D + safeTier * 0.07D));
			living.field_6037 = true;
		}
	}

	/**
	 * Example tier 4: radius 6.4, 120 ticks of class_1294.field_5909 at a fixed amplifier 6, 6
	 * damage, a horizontal push of 1.35 plus 0.38 up, and blocks placed within min(8, 5) = 5.
	 */
	private static void applyEarthAt(class_1297 at, int tier) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius = safeTier >= 100 ? 18.0D : 3.0D + safeTier * 0.85D;
		int durationTicks = safeTier >= 100 ? 20 * 35 : 20 * (2 + safeTier);
		int blockRadius = safeTier >= 100 ? 9 : Math.min(8, 3 + safeTier / 2);

		serverWorld.method_14199(new class_2388(class_2398.field_11217, class_2246.field_10566.method_9564()), at.method_23317(), at.method_23318() + 0.25D, at.method_23321(), safeTier >= 100 ? 180 : 35 + safeTier * 10, radius * 0.24D, 0.35D, radius * 0.24D, 0.08D);
		serverWorld.method_8396(null, at.method_24515(), class_3417.field_15211, class_3419.field_15248, 0.95F, 0.60F);

		class_2338 center = at.method_24515();
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-blockRadius, -1, -blockRadius), center.method_10069(blockRadius, 1, blockRadius))) {
			int dx = pos.method_10263() - center.method_10263();
			int dy = pos.method_10264() - center.method_10264();
			int dz = pos.method_10260() - center.method_10260();
			if (dx * dx + dy * dy + dz * dz > blockRadius * blockRadius) continue;
			// Only air positions resting on a non-air block are filled, each with an 80% chance;
			// from tier 6 up half of them use field_10253 instead of field_10566.
			if (!serverWorld.method_8320(pos).method_26215()) continue;
			if (serverWorld.method_8320(pos.method_10074()).method_26215()) continue;
			if (RNG.nextDouble() < 0.80D) {
				class_2248 blockToPlace = safeTier >= 6 && RNG.nextBoolean() ? class_2246.field_10253 : class_2246.field_10566;
				serverWorld.method_8501(pos, blockToPlace.method_9564());
			}
		}

		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428))) {
			living.method_6092(new class_1293(class_1294.field_5909, durationTicks, 6));
			living.method_5643(serverWorld.method_48963().method_48827(), Math.min(11.0F, 2.0F + safeTier));
			class_243 dir = living.method_19538().method_1020(at.method_19538());
			if (dir.method_1027() < 0.01D) dir = new class_243(0.0D, 0.0D, 1.0D);
			dir = dir.method_1029();
			living.method_5762(dir.field_1352 * (0.95D + safeTier * 0.10D), 0.38D, dir.field_1350 * (0.95D + safeTier * 0.10D));
			living.field_6037 = true;
		}
	}

	/**
	 * Only an upward push is applied, 0.70 + 0.18 per tier: tier 4 gives 1.42 and tier 100 a fixed
	 * 2.4; there is no damage or effect.
	 */
	private static void applyAirAt(class_1297 at, int tier) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius = safeTier >= 100 ? 18.0D : 2.75D + safeTier * 0.75D;
		serverWorld.method_14199(class_2398.field_11204, at.method_23317(), at.method_23318() + 0.40D, at.method_23321(), safeTier >= 100 ? 150 : 24 + safeTier * 8, radius * 0.22D, 0.55D, radius * 0.22D, 0.12D);
		serverWorld.method_8396(null, at.method_24515(), class_3417.field_14869, class_3419.field_15248, 0.85F, 1.35F);

		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428))) {
			living.method_5762(0.0D, safeTier >= 100 ? 2.4D : 0.70D + safeTier * 0.18D, 0.0D);
			living.field_6037 = true;
		}
	}

	/**
	 * Tiers below 50 are clamped to step 1..3, doubling the radius (2.75, 5.5, 11) and the
	 * duration (160, 320, 640 ticks) each step with amplifier equal to step; 50 and above give
	 * radius 18, 1000 ticks and amplifier 5. Particles are 25 × min(4, tier), so 25, 50 or 75
	 * below tier 4.
	 */
	private static void applyWitherAt(class_1297 at, int tier) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;

		int safeTier = Math.max(1, tier);
		double radius;
		int durationTicks;
		int amplifier;
		if (safeTier >= 50) {
			radius = 18.0D;
			durationTicks = 20 * 50;
			amplifier = 5;
		} else {
			int step = Math.min(3, safeTier);
			radius = 2.75D * Math.pow(2.0D, step - 1);
			durationTicks = 160 * (1 << (step - 1));
			amplifier = step;
		}

		int particles = safeTier >= 50 ? 110 : 25 * Math.min(4, safeTier);
		serverWorld.method_14199(class_2398.field_11251, at.method_23317(), at.method_23318() + 0.25D, at.method_23321(), particles, radius * 0.22D, 0.45D, radius * 0.22D, 0.055D);

		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(radius), e -> !(e instanceof class_1428))) {
			living.method_6092(new class_1293(class_1294.field_5920, durationTicks, amplifier));
		}
	}

	/**
	 * Matches by substrings of the biome key's path, so any biome whose path contains one of these
	 * words counts; a biome without a key gives false.
	 */
	private static boolean isColdElementalBiome(class_3218 world, class_2338 pos) {
		return world.method_23753(pos).method_40230().map(key -> {
			String path = key.method_29177().method_12832();
			return path.contains("snow") || path.contains("ice") || path.contains("frozen") || path.contains("cold") || path.contains("jagged_peaks") || path.contains("frozen_peaks") || path.contains("stony_peaks");
		}).orElse(false);
	}

	/**
	 * The 17 x 10 x 17 box holds 2,890 positions but the counter stops the scan after 651 of them
	 * in iteration order, so part of the box is never examined; 18 hits among the five listed
	 * blocks are enough.
	 */
	private static boolean isLikelyBastionArea(class_3218 world, class_2338 pos) {
		int blackstoneLike = 0;
		int checked = 0;
		for (class_2338 scan : class_2338.method_10097(pos.method_10069(-8, -4, -8), pos.method_10069(8, 5, 8))) {
			if (checked++ > 650) break;
			class_2248 block = world.method_8320(scan).method_26204();
			if (block == class_2246.field_23869 || block == class_2246.field_23873 || block == class_2246.field_23874 || block == class_2246.field_23875 || block == class_2246.field_23880) {
				if (++blackstoneLike >= 18) return true;
			}
		}
		return false;
	}

	/**
	 * Tests each of 1,331 base positions (x and z within 5, y from -6 to +4 of the clicked
	 * position) in both orientations and stops at the first success, so one call summons at most
	 * one king.
	 */
	private static void trySummonChickenKingFromPattern(class_3218 world, class_2338 clicked) {
		for (class_2338 baseCenter : class_2338.method_10097(clicked.method_10069(-5, -6, -5), clicked.method_10069(5, 4, 5))) {
			if (trySummonChickenKingAtBase(world, baseCenter, true)) return;
			if (trySummonChickenKingAtBase(world, baseCenter, false)) return;
		}
	}

	/**
	 * Pattern is a row of three cartons through baseCenter along the axis picked by eastWest, plus
	 * two stacked on baseCenter. All five are checked before any is removed, so a partial pattern
	 * is left intact.
	 */
	private static boolean trySummonChickenKingAtBase(class_3218 world, class_2338 baseCenter, boolean eastWest) {
		class_2338 left = eastWest ? baseCenter.method_10067() : baseCenter.method_10095();
		class_2338 right = eastWest ? baseCenter.method_10078() : baseCenter.method_10072();
		class_2338 mid = baseCenter.method_10084();
		class_2338 top = baseCenter.method_10086(2);

		if (!world.method_8320(baseCenter).method_27852(EGG_CARTON_BLOCK)) return false;
		if (!world.method_8320(left).method_27852(EGG_CARTON_BLOCK)) return false;
		if (!world.method_8320(right).method_27852(EGG_CARTON_BLOCK)) return false;
		if (!world.method_8320(mid).method_27852(EGG_CARTON_BLOCK)) return false;
		if (!world.method_8320(top).method_27852(EGG_CARTON_BLOCK)) return false;

		world.method_22352(baseCenter, false);
		world.method_22352(left, false);
		world.method_22352(right, false);
		world.method_22352(mid, false);
		world.method_22352(top, false);

		// The king appears at the middle stacked carton's position, which was just cleared.
		spawnChickenKingFromStructure(world, baseCenter.method_10086(1));

		class_3222 nearestPlayer = null;
		double nearestDistance = Double.MAX_VALUE;
		double sx = baseCenter.method_10263() + 0.5D;
		double sy = baseCenter.method_10264() + 1.0D;
		double sz = baseCenter.method_10260() + 0.5D;
		// 256 is 16 squared, so the advancement goes to the nearest player within 16 blocks of the
		// pattern, who need not be the one who built it.
		for (class_3222 p : world.method_18456()) {
			double distance = p.method_5649(sx, sy, sz);
			if (distance <= 256.0D && distance < nearestDistance) {
				nearestDistance = distance;
				nearestPlayer = p;
			}
		}
		if (nearestPlayer != null) {
			grantMoreChickensAdvancement(nearestPlayer, "summon_chicken_king", "summoned");
		}
		return true;
	}

	private static void spawnChickenKingFromStructure(class_3218 world, class_2338 spawnPos) {
		ChickenKingEntity king = CHICKEN_KING_ENTITY.method_5883(world);
		if (king == null) return;
		// Centred on the block with a 0.25 lift and yaw 0, unlike the command summon, which copies
		// the player's yaw.
		king.method_5808(spawnPos.method_10263() + 0.5D, spawnPos.method_10264() + 0.25D, spawnPos.method_10260() + 0.5D, 0.0F, 0.0F);
		king.method_5971();
		king.startSpawnAnimation();
		world.method_8649(king);

		world.method_14199(class_2398.field_11220, spawnPos.method_10263() + 0.5D, spawnPos.method_10264() + 1.2D, spawnPos.method_10260() + 0.5D, 80, 1.0D, 0.8D, 1.0D, 0.12D);
		world.method_8396(null, spawnPos, class_3417.field_14871, class_3419.field_15251, 0.9F, 0.55F);
	}

	/**
	 * The projectile has the king as owner and starts 0.15 below method_23320. The vertical aim
	 * adds 0.16 per block of horizontal distance, so a level target 10 blocks away gets 1.6 extra;
	 * 1.85F and 0.42F are passed as the last two method_7485 arguments. Damage is fixed at throw
	 * time as 10 × the difficulty multiplier.
	 */
	public static void spawnKingDamageEgg(ChickenKingEntity king, class_1309 target) {
		if (!(king.method_37908() instanceof class_3218 world)) return;
		class_1681 egg = new class_1681(world, king);
		egg.method_16940(new class_1799(class_1802.field_8803));
		egg.method_5808(king.method_23317(), king.method_23320() - 0.15D, king.method_23321(), king.method_36454(), king.method_36455());
		double dx = target.method_23317() - king.method_23317();
		double dy = target.method_23320() - egg.method_23318();
		double dz = target.method_23321() - king.method_23321();
		double dist = Math.sqrt(dx * dx + dz * dz);
		egg.method_7485(dx, dy + dist * 0.16D, dz, 1.85F, 0.42F);
		world.method_8649(egg);
		KING_DAMAGE_THROWN.add(egg.method_5667());
		KING_DAMAGE_THROWN_DAMAGE.put(egg.method_5667(), (float) (10.0D * bossDifficultyMultiplier(world)));
		world.method_8396(null, king.method_24515(), class_3417.field_15012, class_3419.field_15251, 0.9F, 0.55F);
	}

	public static void spawnKingElementalEgg(ChickenKingEntity king, class_1309 target) {
		if (!(king.method_37908() instanceof class_3218 world)) return;
		class_1681 egg = new class_1681(world, king);
		// Only four elements are rolled; the visual switch still lists WATER and EARTH because a
		// switch expression over an enum without default must cover every constant.
		ElementalEggItem.ElementType type = switch (RNG.nextInt(4)) {
			case 0 -> ElementalEggItem.ElementType.FIRE;
			case 1 -> ElementalEggItem.ElementType.ICE;
			case 2 -> ElementalEggItem.ElementType.LIGHTNING;
			default -> ElementalEggItem.ElementType.AIR;
		};
		class_1799 visual = switch (type) {
			// The shown item is the tier-4 egg, matching the tier 4 recorded for the effect.
			case FIRE -> new class_1799(FIRE_EGGS[3]);
			case ICE -> new class_1799(ICE_EGGS[3]);
			case LIGHTNING -> new class_1799(LIGHTNING_EGGS[3]);
			case AIR -> new class_1799(AIR_EGGS[3]);
			case WATER -> new class_1799(WATER_EGGS[3]);
			case EARTH -> new class_1799(EARTH_EGGS[3]);
		};
		egg.method_16940(visual);
		egg.method_5808(king.method_23317(), king.method_23320() - 0.15D, king.method_23321(), king.method_36454(), king.method_36455());
		double dx = target.method_23317() - king.method_23317();
		double dy = target.method_23320() - egg.method_23318();
		double dz = target.method_23321() - king.method_23321();
		double dist = Math.sqrt(dx * dx + dz * dz);
		egg.method_7485(dx, dy + dist * 0.14D, dz, 1.65F, 0.36F);
		world.method_8649(egg);
		// Owner is recorded so applyLightningAt never targets the king with its own egg.
		ELEMENTAL_THROWN.put(egg.method_5667(), new ElementalProjectileData(type, 4));
		ELEMENTAL_THROWN_OWNER.put(egg.method_5667(), king.method_5667());
		world.method_8396(null, king.method_24515(), class_3417.field_15012, class_3419.field_15251, 0.85F, 1.4F);
	}

	/**
	 * Removes the stored damage so the map does not grow; a missing or non-positive value becomes
	 * 10. Every class_1309 except class_1428 within 2.35 blocks takes the damage and a 0.42 upward
	 * push.
	 */
	private static void applyKingEggDamageAt(class_1297 at) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;
		Float storedDamage = KING_DAMAGE_THROWN_DAMAGE.remove(at.method_5667());
		float damage = storedDamage != null ? storedDamage : 10.0F;
		if (damage <= 0.0F) damage = 10.0F;
		serverWorld.method_14199(class_2398.field_11205, at.method_23317(), at.method_23318() + 0.2D, at.method_23321(), 22, 0.35D, 0.25D, 0.35D, 0.08D);
		serverWorld.method_14199(class_2398.field_11203, at.method_23317(), at.method_23318() + 0.15D, at.method_23321(), 8, 0.25D, 0.12D, 0.25D, 0.04D);
		for (class_1309 living : serverWorld.method_8390(class_1309.class, at.method_5829().method_1014(2.35D), e -> !(e instanceof class_1428))) {
			living.method_5643(serverWorld.method_48963().method_48800(at, null), damage);
			living.method_5762(0.0D, 0.42D, 0.0D);
			living.field_6037 = true;
		}
	}

	/**
	 * The creeper appears on a random point of a radius-3 circle around the king at the king's y
	 * and gets a 1200-tick class_1294.field_5904 effect at amplifier 1.
	 */
	public static void spawnKingCreeper(ChickenKingEntity king) {
		if (!(king.method_37908() instanceof class_3218 world)) return;
		class_1548 creeper = class_1299.field_6046.method_5883(world);
		if (creeper == null) return;
		double angle = RNG.nextDouble() * Math.PI * 2.0D;
		double x = king.method_23317() + Math.cos(angle) * 3.0D;
		double z = king.method_23321() + Math.sin(angle) * 3.0D;
		creeper.method_5808(x, king.method_23318(), z, RNG.nextFloat() * 360.0F, 0.0F);
		creeper.method_6092(new class_1293(class_1294.field_5904, 20 * 60, 1));
		world.method_8649(creeper);
		world.method_14199(class_2398.field_11251, x, king.method_23318() + 0.5D, z, 15, 0.25D, 0.35D, 0.25D, 0.03D);
	}

	/**
	 * Hits every class_1309 within 11 blocks except the king, chickens included. With multiplier
	 * 1.0 the push is 1.85 horizontal and 0.72 up with 7 damage; with 0.35 it becomes about 0.65,
	 * 0.25 and 2.45 damage.
	 */
	public static void kingShockwave(ChickenKingEntity king) {
		if (!(king.method_37908() instanceof class_3218 world)) return;
		double difficultyScale = bossDifficultyMultiplier(world);
		world.method_14199(class_2398.field_11203, king.method_23317(), king.method_23318() + 0.8D, king.method_23321(), 130, 3.0D, 0.45D, 3.0D, 0.15D);
		world.method_8396(null, king.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15251, 1.15F, 1.25F);
		for (class_1309 living : world.method_8390(class_1309.class, king.method_5829().method_1014(11.0D), e -> e != king)) {
			class_243 dir = living.method_19538().method_1020(king.method_19538());
			if (dir.method_1027() < 0.01D) dir = new class_243(RNG.nextDouble() - 0.5D, 0.0D, RNG.nextDouble() - 0.5D);
			dir = dir.method_1029();
			living.method_5762(dir.field_1352 * 1.85D * difficultyScale, 0.72D * difficultyScale, dir.field_1350 * 1.85D * difficultyScale);
			living.field_6037 = true;
			living.method_5643(world.method_48963().method_48812(king), (float) (7.0D * difficultyScale));
		}
	}

	/**
	 * Fixed-strength push of 2.1 horizontal and 0.85 up within 9.5 blocks, with no damage and no
	 * difficulty scaling.
	 */
	public static void kingSpawnShockwave(ChickenKingEntity king) {
		if (!(king.method_37908() instanceof class_3218 world)) return;
		world.method_14199(class_2398.field_11236, king.method_23317(), king.method_23318() + 0.9D, king.method_23321(), 2, 0.0D, 0.0D, 0.0D, 0.0D);
		world.method_14199(class_2398.field_11203, king.method_23317(), king.method_23318() + 0.8D, king.method_23321(), 180, 4.0D, 0.7D, 4.0D, 0.22D);
		world.method_8396(null, king.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15251, 1.0F, 1.4F);
		for (class_1309 living : world.method_8390(class_1309.class, king.method_5829().method_1014(9.5D), e -> e != king)) {
			class_243 dir = living.method_19538().method_1020(king.method_19538());
			if (dir.method_1027() < 0.01D) dir = new class_243(RNG.nextDouble() - 0.5D, 0.0D, RNG.nextDouble() - 0.5D);
			dir = dir.method_1029();
			living.method_5762(dir.field_1352 * 2.1D, 0.85D, dir.field_1350 * 2.1D);
			living.field_6037 = true;
		}
	}

	/**
	 * Grants the advancement when one living chicken of each of the five non-king types is within
	 * 32 blocks; the && chain stops querying at the first missing type.
	 */
	private static void checkSpecialChickenEmpireAdvancement(class_3222 player, class_3218 world) {
		boolean hasAll =
			hasSpecialChickenTypeNear(player, world, OP_CHICKEN_ENTITY)
				&& hasSpecialChickenTypeNear(player, world, EXPLOSIVE_CHICKEN_ENTITY)
				&& hasSpecialChickenTypeNear(player, world, BOOST_CHICKEN_ENTITY)
				&& hasSpecialChickenTypeNear(player, world, WITHER_CHICKEN_ENTITY)
				&& hasSpecialChickenTypeNear(player, world, ELEMENTAL_CHICKEN_ENTITY);

		if (hasAll) {
			grantMoreChickensAdvancement(player, "op_chicken_empire", "owned_all");
		}
	}

	/**
	 * Compares the exact entity type with ==, so unlike the instanceof checks above, subclasses
	 * registered under another type do not count.
	 */
	private static boolean hasSpecialChickenTypeNear(class_3222 player, class_3218 world, class_1299<? extends class_1428> type) {
		return !world.method_8390(
			class_1428.class,
			player.method_5829().method_1014(32.0D),
			chicken -> chicken.method_5805() && chicken.method_5864() == type
		).isEmpty();
	}

	/**
	 * Does nothing without a player, without a server, or when no advancement with this identifier
	 * is loaded.
	 */
	public static void grantMoreChickensAdvancement(class_3222 player, String advancementId, String criterion) {
		if (player == null || player.method_5682() == null) return;
		class_8779 advancement = player.method_5682().method_3851().method_12896(class_2960.method_60655(MOD_ID, advancementId));
		if (advancement != null) {
			player.method_14236().method_12878(advancement, criterion);
		}
	}

	// Higher difficulty means the Chicken King is more dangerous.
	public static double bossDifficultyMultiplier(class_1937 world) {
		// Example: a king damage egg stores 10 × 0.75 = 7.5 when the world difficulty maps to
		// field_5802, and kingShockwave deals 7 × 0.35 = 2.45 under field_5801.
		return switch (world.method_8407()) {
			case field_5805 -> 0.55D;
			case field_5802 -> 0.75D;
			case field_5807 -> 1.0D;
			case field_5801 -> 0.35D;
		};
	}

	/**
	 * Each of the five outcomes has a 1 in 5 chance: a tier-1 or tier-2 explosive egg, 1 to 3
	 * class_1802.field_8626, 2 to 8 field_8054, or 2 to 6 field_8183.
	 */
	private static class_1799 rollExplosiveChickenLoot() {
		return switch (RNG.nextInt(5)) {
			case 0 -> new class_1799(EXPLOSIVE_EGGS[0]);
			case 1 -> new class_1799(EXPLOSIVE_EGGS[1]);
			case 2 -> new class_1799(class_1802.field_8626, 1 + RNG.nextInt(3));
			case 3 -> new class_1799(class_1802.field_8054, 2 + RNG.nextInt(7));
			default -> new class_1799(class_1802.field_8183, 2 + RNG.nextInt(5));
		};
	}

	/**
	 * Each of the five outcomes has a 1 in 5 chance: a tier-1 or tier-2 boost egg, 1 to 4
	 * class_1802.field_49098, 2 to 8 field_8153, or 1 to 3 field_8614.
	 */
	private static class_1799 rollBoostChickenLoot() {
		return switch (RNG.nextInt(5)) {
			case 0 -> new class_1799(BOOST_EGGS[0]);
			case 1 -> new class_1799(BOOST_EGGS[1]);
			case 2 -> new class_1799(class_1802.field_49098, 1 + RNG.nextInt(4));
			case 3 -> new class_1799(class_1802.field_8153, 2 + RNG.nextInt(7));
			default -> new class_1799(class_1802.field_8614, 1 + RNG.nextInt(3));
		};
	}

	/**
	 * Empty stacks are skipped so loot rolls that produce nothing add no entity; the item appears
	 * 0.2 above the source position.
	 */
	private static void spawnAt(class_1297 at, class_1799 stack) {
		if (stack.method_7960()) return;
		class_1542 itemEntity = new class_1542(at.method_37908(), at.method_23317(), at.method_23318() + 0.2D, at.method_23321(), stack);
		itemEntity.method_6988();
		at.method_37908().method_8649(itemEntity);
	}

	/**
	 * Discards baby class_1428 within 2.25 blocks that are not special, so only special hatchlings
	 * remain at the impact point.
	 */
	private static void cleanupVanillaChicksNear(class_1297 at) {
		if (at.method_37908() instanceof class_3218 serverWorld) {
			serverWorld.method_8390(class_1428.class, at.method_5829().method_1014(2.25D), chicken -> chicken.method_6109() && !isSpecialChicken(chicken)).forEach(class_1297::method_31472);
		}
	}

	/**
	 * One projectile in 8 hatches; of those, 1 in 32 produces four chicks, so four chicks come
	 * from 1 in 256 projectiles and a single chick from 31 in 256.
	 */
	public static void trySpawnEggHatch(class_1297 at, String type) {
		if (!(at.method_37908() instanceof class_3218 serverWorld)) return;
		if (RNG.nextInt(8) != 0) return;
		int count = RNG.nextInt(32) == 0 ? 4 : 1;
		for (int i = 0; i < count; i++) {
			class_1428 chick = createSpecialChicken(serverWorld, type);
			if (chick == null) continue;
			// Each chick is made a baby and given a small upward velocity of 0.025 before
			// method_5971 runs and it is added.
			chick.method_7217(true);
			chick.method_5808(at.method_23317(), at.method_23318() + 0.75D, at.method_23321(), RNG.nextFloat() * 360.0F, 0.0F);
			chick.method_18800(0.0D, 0.025D, 0.0D);
			chick.method_5971();
			serverWorld.method_8649(chick);
		}
	}

	/**
	 * Removes field_9987 and field_10540 blocks inside a sphere of radius 14 around the impact,
	 * about 11,500 positions; only tier-100 explosive eggs call it, and client worlds return at
	 * once.
	 */
	private static void destroyHardBlocksCore(class_1937 world, class_1297 at) {
		if (world.field_9236) return;
		int radius = 14;
		class_2338 center = at.method_24515();
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					if (x * x + y * y + z * z > radius * radius) continue;
					class_2338 pos = center.method_10069(x, y, z);
					class_2248 block = world.method_8320(pos).method_26204();
					if (block == class_2246.field_9987 || block == class_2246.field_10540) {
						world.method_22352(pos, false);
					}
				}
			}
		}
	}

	/**
	 * Below tier 100 the power is 2 + 2 × tier, so tier 1 gives 4 and tier 8 gives 18; tier 100
	 * clears hard blocks first and then uses 120. Tiers 3 and up use class_7867.field_40891
	 * instead of field_40890, and the boolean argument becomes true from tier 5.
	 */
	private static void explodeAt(class_1297 at, int tier) {
		class_1937 world = at.method_37908();
		float power;
		if (tier >= 100) {
			power = 120.0F;
			destroyHardBlocksCore(world, at);
		} else {
			power = 2.0F + tier * 2.0F;
		}
		class_1937.class_7867 type = tier >= 3 ? class_1937.class_7867.field_40891 : class_1937.class_7867.field_40890;
		world.method_8537(null, at.method_23317(), at.method_23318(), at.method_23321(), power, tier >= 5, type);
	}
}
