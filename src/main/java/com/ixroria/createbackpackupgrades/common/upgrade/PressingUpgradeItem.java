/*
 * Declares the pressing upgrade item and its UpgradeType. The type's factory builds the nested
 * Wrapper, a named subclass of PressingUpgradeWrapper that the item and container generics refer
 * to.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class PressingUpgradeItem extends ProcessingUpgradeItem<PressingUpgradeItem.Wrapper> {
	public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);

	@Override
	public UpgradeType<Wrapper> getType() {
		return TYPE;
	}

	public static class Wrapper extends PressingUpgradeWrapper {
		public Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
			super(storageWrapper, upgrade, upgradeSaveHandler);
		}
	}
}
