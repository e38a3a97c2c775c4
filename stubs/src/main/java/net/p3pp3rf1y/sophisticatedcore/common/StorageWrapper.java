// Stand-in for Sophisticated Core: a storage (backpack) with upgrade slots and an inventory.
package net.p3pp3rf1y.sophisticatedcore.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.ITrackedContentsItemHandler;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public class StorageWrapper implements IStorageWrapper {
	/**
	 * Slot counts are fixed here, while in Sophisticated Core each storage sets its own.
	 */
	private final UpgradeHandler upgradeHandler = new UpgradeHandler(4, this, "backpack");
	private final InventoryHandler inventoryHandler = new InventoryHandler(27);

	@Override
	public UpgradeHandler getUpgradeHandler() {
		return upgradeHandler;
	}

	@Override
	public ITrackedContentsItemHandler getInventoryForInputOutput() {
		return inventoryHandler;
	}

	public void tick(Entity entity, Level level, BlockPos pos) {
		upgradeHandler.getWrappersThatImplement(ITickableUpgrade.class).forEach(upgrade -> upgrade.tick(entity, level, pos));
	}
}
