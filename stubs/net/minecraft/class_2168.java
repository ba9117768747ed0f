// Stand-in for Minecraft's ServerCommandSource (class_2168): an optional player, a permission level, and the feedback and errors it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int permissionLevel;
    private final List<String> feedback = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /**
     * broadcastToOps is ignored; Minecraft also relays the feedback to operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        feedback.add(feedbackSupplier.get().getString());
    }

    public void method_9213(class_2561 message) {
        errors.add(message.getString());
    }

    public List<String> getFeedback() {
        return feedback;
    }

    public List<String> getErrors() {
        return errors;
    }
}
