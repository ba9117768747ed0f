/*
 * Sets up the client side by registering a model layer for each of the six custom chicken models,
 * then binding each of the six chicken entity types in OpChickens to its renderer. The two lists
 * run in parallel, with one model and one renderer per chicken kind. A new chicken kind therefore
 * needs a line in both lists, besides its entity type field in OpChickens.
 */
package de.zalsatro.opchickens.client;

import de.zalsatro.opchickens.OpChickens;
import de.zalsatro.opchickens.client.model.BoostChickenModel;
import de.zalsatro.opchickens.client.model.ChickenKingModel;
import de.zalsatro.opchickens.client.model.ElementalChickenModel;
import de.zalsatro.opchickens.client.model.ExplosiveChickenModel;
import de.zalsatro.opchickens.client.model.OpChickenModel;
import de.zalsatro.opchickens.client.model.WitherChickenModel;
import de.zalsatro.opchickens.client.renderer.BoostChickenRenderer;
import de.zalsatro.opchickens.client.renderer.ChickenKingRenderer;
import de.zalsatro.opchickens.client.renderer.ElementalChickenRenderer;
import de.zalsatro.opchickens.client.renderer.ExplosiveChickenRenderer;
import de.zalsatro.opchickens.client.renderer.OpChickenRenderer;
import de.zalsatro.opchickens.client.renderer.WitherChickenRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class OpChickensClient implements ClientModInitializer {
    /**
     * Fabric calls this through the ClientModInitializer entry point; the method only registers
     * factories and creates no models or renderers itself.
     */
    @Override
    public void onInitializeClient() {
        // Each layer is paired with a method reference, so getTexturedModelData is handed over as
        // a supplier rather than run at this point.
        EntityModelLayerRegistry.registerModelLayer(OpChickenModel.MODEL_LAYER, OpChickenModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ExplosiveChickenModel.MODEL_LAYER, ExplosiveChickenModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BoostChickenModel.MODEL_LAYER, BoostChickenModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(WitherChickenModel.MODEL_LAYER, WitherChickenModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ChickenKingModel.MODEL_LAYER, ChickenKingModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ElementalChickenModel.MODEL_LAYER, ElementalChickenModel::getTexturedModelData);

        // Renderer constructors are passed as factories, one per entity type field; an entity type
        // without a line here gets no renderer from this class.
        EntityRendererRegistry.register(OpChickens.OP_CHICKEN_ENTITY, OpChickenRenderer::new);
        EntityRendererRegistry.register(OpChickens.EXPLOSIVE_CHICKEN_ENTITY, ExplosiveChickenRenderer::new);
        EntityRendererRegistry.register(OpChickens.BOOST_CHICKEN_ENTITY, BoostChickenRenderer::new);
        EntityRendererRegistry.register(OpChickens.WITHER_CHICKEN_ENTITY, WitherChickenRenderer::new);
        EntityRendererRegistry.register(OpChickens.CHICKEN_KING_ENTITY, ChickenKingRenderer::new);
        EntityRendererRegistry.register(OpChickens.ELEMENTAL_CHICKEN_ENTITY, ElementalChickenRenderer::new);
    }
}
