// Stand-in for Minecraft's ServerPlayerEntity (class_3222): its advancement tracker and the boss bars it is shown.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();
    private final Set<class_3213> bossBars = new LinkedHashSet<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    public Set<class_3213> getBossBars() {
        return bossBars;
    }

    // What the game does when the player uses the held item in the air: the callback first, then the item.
    public class_1271<class_1799> interactItem(class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(this, method_37908(), hand);
        if (result.result() != class_1269.field_5811) return result;
        return method_5998(hand).getItem().method_7836(method_37908(), this, hand);
    }

    // What the game does when the player uses the held item on a block: the callback first, then the item.
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(this, method_37908(), hand, hit);
        if (result != class_1269.field_5811) return result;
        return method_5998(hand).getItem().method_7884(new class_1838(this, hand, hit));
    }

    // What the game does when the player uses the held item on a living entity: an animal is offered it first, then the item.
    public class_1269 interactEntity(class_1309 entity, class_1268 hand) {
        if (entity instanceof class_1429 animal && animal.interactMob(this, hand) != class_1269.field_5811) return class_1269.field_5812;
        return method_5998(hand).getItem().method_7847(method_5998(hand), this, entity, hand);
    }
}
