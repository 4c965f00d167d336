// Stand-in for Fabric Loader's EnvType (the loader is the host).
package net.fabricmc.api;

public enum EnvType {
	/**
	 * Fabric Loader's EnvType also has SERVER.
	 */
	CLIENT
}
