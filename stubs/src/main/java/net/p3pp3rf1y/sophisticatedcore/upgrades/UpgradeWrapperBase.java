// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;

public abstract class UpgradeWrapperBase<W extends IUpgradeWrapper, T extends UpgradeItemBase<W>> implements IUpgradeWrapper {
	protected final IStorageWrapper storageWrapper;
	protected final ItemStack upgrade;
	protected final Consumer<ItemStack> upgradeSaveHandler;
	protected final T upgradeItem;

	@SuppressWarnings("unchecked")
	protected UpgradeWrapperBase(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
		this.storageWrapper = storageWrapper;
		this.upgrade = upgrade;
		this.upgradeSaveHandler = upgradeSaveHandler;
		upgradeItem = (T) upgrade.getItem();
	}

	protected void save() {
		upgradeSaveHandler.accept(upgrade);
	}

	@Override
	public boolean isEnabled() {
		return upgrade.getOrDefault(ModCoreDataComponents.ENABLED, true);
	}

	@Override
	public ItemStack getUpgradeStack() {
		return upgrade;
	}
}
