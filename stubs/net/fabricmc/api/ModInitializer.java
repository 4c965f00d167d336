// Stand-in for Fabric Loader's ModInitializer (the loader is the host): the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
