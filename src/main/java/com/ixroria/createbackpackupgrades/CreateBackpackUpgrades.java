/*
 * Sets up the mod: it registers the item and data-component deferred registers on the mod event
 * bus and adds two listeners. One links the pressing and mixing upgrade items to their container
 * types in Sophisticated Core's upgrade container registry. The other puts both upgrade items in
 * the Ingredients creative tab.
 */
package com.ixroria.createbackpackupgrades;

import com.ixroria.createbackpackupgrades.common.ModDataComponents;
import com.ixroria.createbackpackupgrades.common.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

@Mod(CreateBackpackUpgrades.MOD_ID)
public class CreateBackpackUpgrades {

	public static final String MOD_ID = "createbackpackupgrades";

	public CreateBackpackUpgrades(IEventBus modBus, ModContainer modContainer) {
		ModItems.ITEMS.register(modBus);
		ModDataComponents.DATA_COMPONENTS.register(modBus);
		modBus.addListener(this::registerUpgradeContainers);
		modBus.addListener(this::addCreativeTabItems);
	}

	private void registerUpgradeContainers(RegisterEvent event) {
		// RegisterEvent fires once for each registry, so this check ties the container links to
		// the menu registry's pass only.
		if (!event.getRegistryKey().equals(Registries.MENU)) {
			return;
		}

		UpgradeContainerRegistry.register(ModItems.PRESSING_UPGRADE.getId(), ModItems.PRESSING_CONTAINER_TYPE);
		UpgradeContainerRegistry.register(ModItems.MIXING_UPGRADE.getId(), ModItems.MIXING_CONTAINER_TYPE);
	}

	private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
		// Only the Ingredients tab gets the upgrades; every other tab's event passes through
		// unchanged.
		if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			event.accept(ModItems.PRESSING_UPGRADE.get());
			event.accept(ModItems.MIXING_UPGRADE.get());
		}
	}
}
