// Stand-in for Fabric Loader's Environment annotation (the loader is the host).
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
