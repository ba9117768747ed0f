// Stand-in for Fabric Loader's ClientModInitializer.
package net.fabricmc.api;

/** A mod's client entrypoint ("client" in fabric.mod.json). */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
