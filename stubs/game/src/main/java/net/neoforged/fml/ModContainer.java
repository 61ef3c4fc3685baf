// Stand-in for NeoForge's ModContainer: the loaded mod that a mod's entry point is handed.
package net.neoforged.fml;

public record ModContainer(String modId) {
}
