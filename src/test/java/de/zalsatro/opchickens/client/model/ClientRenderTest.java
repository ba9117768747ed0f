/*
 * Tests the client side of the six special chickens after Launcher.start has loaded the mod once.
 * Each entity type must map to its own renderer whose model is a DetailedChickenModel, and drawing
 * must visit every named part. Rendering a new chicken must give the expected texture, scale and
 * shadow for adults, babies and the king's two health phases. Other tests pose the model through
 * method_2819 and compare part angles with formulas, and load every texture the renderers name to
 * check size and opacity. KINDS is the table the tests share.
 */
package de.zalsatro.opchickens.client.model;

import static org.junit.jupiter.api.Assertions.*;

import de.zalsatro.opchickens.OpChickens;
import de.zalsatro.opchickens.client.renderer.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// In the model package to read DetailedChickenModel's protected parts.
class ClientRenderTest {
    /**
     * detailWidth is the expected X size of the first cuboid of the model's variantDetail part,
     * which differs per kind.
     */
    record Kind(class_1299<? extends class_1428> type, Class<?> renderer, String texture, float detailWidth) {}

    static final List<Kind> KINDS = List.of(
            new Kind(OpChickens.OP_CHICKEN_ENTITY, OpChickenRenderer.class, "op_chicken", 4.4F),
            new Kind(OpChickens.EXPLOSIVE_CHICKEN_ENTITY, ExplosiveChickenRenderer.class, "explosive_chicken", 2.0F),
            new Kind(OpChickens.BOOST_CHICKEN_ENTITY, BoostChickenRenderer.class, "boost_chicken", 1.5F),
            new Kind(OpChickens.WITHER_CHICKEN_ENTITY, WitherChickenRenderer.class, "wither_chicken", 5.6F),
            new Kind(OpChickens.ELEMENTAL_CHICKEN_ENTITY, ElementalChickenRenderer.class, "elemental_chicken", 1.6F),
            new Kind(OpChickens.CHICKEN_KING_ENTITY, ChickenKingRenderer.class, "chicken_king", 5.0F));
    /**
     * Tolerance for comparing float angles and sizes.
     */
    static final float EPS = 1e-4F;
    static Launcher launcher;

    @BeforeAll
    static void start() {
        // Runs once for the class. Launcher.start loads the mod only on its first call, and each
        // call returns a new server and player.
        launcher = Launcher.start();
    }

    @SuppressWarnings("unchecked")
    static <T extends class_1428> class_922<T, ?> renderer(class_1299<T> type) {
        // The map is keyed by wildcard types, so this unchecked cast restores the chicken type. A
        // mismatch surfaces only where the result is used.
        return (class_922<T, ?>) Launcher.renderers.get(type);
    }

    static <T extends class_1428> DetailedChickenModel<T> model(class_1299<T> type) {
        return (DetailedChickenModel<T>) renderer(type).getModel();
    }

    // One frame of a new chicken: {texture, scale, shadow}.
    static <T extends class_1428> Object[] draw(class_1299<T> type, boolean baby, float healthShare) {
        // Builds a chicken in the player's world, makes it a baby or an adult, and sets its health
        // to healthShare of its maximum. A share of 0.5 gives half health, which is how the king
        // test picks its phase.
        T chicken = type.method_5883(launcher.player.method_37908());
        chicken.method_7217(baby);
        chicken.method_6033(chicken.method_6063() * healthShare);
        var renderer = renderer(type);
        var matrices = new class_4587();
        // Fresh matrices are used for each draw, so getScaleX reads only the scale this renderer
        // applies.
        renderer.render(chicken, 0.0F, matrices, new class_4588());
        return new Object[] {renderer.method_3931(chicken), matrices.getScaleX(), renderer.getShadowRadius()};
    }

    static class_2960 texture(String name) {
        // For example, op_chicken becomes more_chickens:textures/entity/op_chicken.png.
        return class_2960.method_60655("more_chickens", "textures/entity/" + name + ".png");
    }

    @Test
    void everySpecialChickenGetsItsRendererAndDetailedModel() {
        // Exactly six renderers are registered, one per kind, so a stray or missing registration
        // fails.
        assertEquals(KINDS.size(), Launcher.renderers.size());
        for (Kind kind : KINDS) {
            assertInstanceOf(kind.renderer(), Launcher.renderers.get(kind.type()), kind.texture());
            DetailedChickenModel<?> model = model(kind.type());
            var vertices = new class_4588();
            // Draws into a recording vertex consumer that lists each part visited. The root must
            // come first, and the named parts may come anywhere after it.
            model.method_2828(new class_4587(), vertices, 0xF000F0, 0, -1);
            List<class_630> drawn = vertices.getParts();
            assertSame(model.root, drawn.get(0));
            assertTrue(drawn.containsAll(List.of(model.head, model.body, model.rightLeg, model.leftLeg, model.rightWing,
                    model.leftWing, model.tail, model.comb, model.rightWattle, model.leftWattle, model.variantDetail)));
            // For example, the op chicken's detail cuboid is 4.4 wide and the king's is 5.0.
            assertEquals(kind.detailWidth(), model.variantDetail.getCuboids().get(0).sizeX(), EPS, kind.texture());
        }
    }

    @Test
    void adultsAndBabiesGetTheirTextureScaleAndShadow() {
        // subList(0, 5) leaves out the king, the sixth kind, which has its own test. Adults give
        // scale 1.0 and shadow 0.35, and babies give the _baby texture, scale 0.5 and shadow 0.16.
        for (Kind kind : KINDS.subList(0, 5)) {
            assertArrayEquals(new Object[] {texture(kind.texture()), 1.0F, 0.35F}, draw(kind.type(), false, 1.0F));
            assertArrayEquals(new Object[] {texture(kind.texture() + "_baby"), 0.5F, 0.16F}, draw(kind.type(), true, 1.0F));
        }
    }

    @Test
    void theKingIsLargeAndChangesTextureInPhaseTwo() {
        for (float health : new float[] {1.0F, 0.6F, 0.5F}) {
            // Phase two starts at half health or below. Shares 1.0 and 0.6 keep the normal texture
            // and 0.5 switches it, while scale 1.9 and shadow 0.65 hold in both phases.
            String name = health > 0.5F ? "chicken_king" : "chicken_king_phase2";
            assertArrayEquals(new Object[] {texture(name), 1.9F, 0.65F}, draw(OpChickens.CHICKEN_KING_ENTITY, false, health));
        }
    }

    @Test
    void setAnglesPosesHeadLegsWingsAndDetails() {
        var chicken = OpChickens.OP_CHICKEN_ENTITY.method_5883(launcher.player.method_37908());
        var model = model(OpChickens.OP_CHICKEN_ENTITY);
        chicken.setOnGround(true);
        // The head takes the last two arguments in degrees: 30 and -20 become about 0.524 and
        // -0.349 radians.
        model.method_2819(chicken, 1.0F, 0.5F, 10.0F, 30.0F, -20.0F);
        assertEquals(Math.toRadians(30), model.head.field_3675, EPS);
        assertEquals(Math.toRadians(-20), model.head.field_3654, EPS);
        // Leg swing is cos(limb angle × 0.6662) × 1.4 × limb distance, mirrored for the left leg:
        // cos(0.6662) × 1.4 × 0.5 ≈ 0.550.
        float leg = (float) Math.cos(0.6662) * 1.4F * 0.5F;
        assertEquals(leg, model.rightLeg.field_3654, EPS);
        assertEquals(-leg, model.leftLeg.field_3654, EPS);
        // At age 10 the wings flap as sin(13.5) × 0.28, scaled by 0.9 here while on the ground and
        // moving, mirrored for the left wing.
        float flap = (float) Math.sin(13.5) * 0.28F;
        assertEquals(flap * 0.9F, model.rightWing.field_3674, EPS);
        assertEquals(-flap * 0.9F, model.leftWing.field_3674, EPS);
        assertEquals(-0.45F + Math.sin(2.5) * 0.04F, model.tail.field_3654, EPS);
        assertEquals(Math.sin(2.0) * 0.02F, model.comb.field_3654, EPS);
        assertEquals(Math.sin(3.2) * 0.05F, model.leftWattle.field_3654, EPS);
        assertEquals(Math.sin(3.6) * 0.05F, model.rightWattle.field_3654, EPS);

        // With no limb movement on the ground the wings rest at 0. In the air they flap at 0.8 of
        // full, and limb distance 1.0 gives the full flap.
        model.method_2819(chicken, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F);
        assertEquals(0.0F, model.rightWing.field_3674, EPS);
        chicken.setOnGround(false);
        model.method_2819(chicken, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F);
        assertEquals(flap * 0.8F, model.rightWing.field_3674, EPS);
        model.method_2819(chicken, 0.0F, 1.0F, 10.0F, 0.0F, 0.0F);
        assertEquals(flap, model.rightWing.field_3674, EPS);
    }

    @Test
    void everyTextureARendererNamesIsOnTheClasspath() throws Exception {
        Set<class_2960> named = new HashSet<>();
        for (Kind kind : KINDS) {
            // Four draws per kind cover adult and baby, each at full and half health. The set must
            // collapse to 12 ids: two per ordinary kind plus the king's two phases.
            for (int i = 0; i < 4; i++) {
                named.add((class_2960) draw(kind.type(), i < 2, i % 2 == 0 ? 1.0F : 0.5F)[0]);
            }
        }
        assertEquals(12, named.size());
        for (class_2960 id : named) {
            // An id such as more_chickens:textures/entity/op_chicken.png resolves to
            // /assets/more_chickens/textures/entity/op_chicken.png.
            var url = getClass().getResource("/assets/" + id.getNamespace() + "/" + id.method_12832());
            assertNotNull(url, id.toString());
            var image = ImageIO.read(url);
            assertEquals(64, image.getWidth(), id.toString());
            assertEquals(64, image.getHeight(), id.toString());
            // getRGB returns ARGB ints, so the top byte is alpha, and every pixel of the 64x64
            // sheet must be fully opaque.
            for (int pixel : image.getRGB(0, 0, 64, 64, null, 0, 64)) assertEquals(0xFF, pixel >>> 24, id + " is opaque");
        }
    }
}
