/*
 * Client-only mod-bus listener that tells Sophisticated Core's upgrade GUI manager which tab to
 * build for each upgrade container type: the pressing tab for pressing containers, the mixing tab
 * for mixing containers.
 */
package com.ixroria.createbackpackupgrades.client;

import com.ixroria.createbackpackupgrades.CreateBackpackUpgrades;
import com.ixroria.createbackpackupgrades.common.ModItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

@EventBusSubscriber(modid = CreateBackpackUpgrades.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientUpgradeTabs {

	/**
	 * Holds only a static listener, so it is never instantiated.
	 */
	private ClientUpgradeTabs() {}

	@SubscribeEvent
	public static void register(RegisterMenuScreensEvent event) {
		UpgradeGuiManager.registerTab(ModItems.PRESSING_CONTAINER_TYPE, PressingUpgradeTab::new);
		UpgradeGuiManager.registerTab(ModItems.MIXING_CONTAINER_TYPE, MixingUpgradeTab::new);
	}
}
