// Stand-in for NeoForge (FML).
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

public abstract class ModContainer {
	private final String modId;
	private final IEventBus eventBus;

	protected ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}
}
