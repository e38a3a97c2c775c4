// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public class UpgradeHandler extends ItemStackHandler {
	private final IStorageWrapper storageWrapper;
	private final String storageType;
	private final Map<Integer, IUpgradeWrapper> slotWrappers = new TreeMap<>();

	public UpgradeHandler(int numberOfUpgradeSlots, IStorageWrapper storageWrapper, String storageType) {
		super(numberOfUpgradeSlots);
		this.storageWrapper = storageWrapper;
		this.storageType = storageType;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		if (!(stack.getItem() instanceof UpgradeItemBase<?> upgradeItem)) {
			return false;
		}
		int max = upgradeItem.getUpgradeTypeLimitConfig().getMaxUpgradesPerStorage(storageType, upgradeItem.builtInRegistryHolder().key().location());
		return stacks.stream().filter(installed -> installed.getItem() == upgradeItem).count() < max;
	}

	@Override
	protected void onContentsChanged(int slot) {
		if (stacks.get(slot).getItem() instanceof IUpgradeItem<?> upgradeItem) {
			slotWrappers.put(slot, upgradeItem.getType().create(storageWrapper, stacks.get(slot), upgradeStack -> stacks.set(slot, upgradeStack)));
		} else {
			slotWrappers.remove(slot);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IUpgradeWrapper> List<T> getTypeWrappers(UpgradeType<T> type) {
		return slotWrappers.values().stream()
				.filter(wrapper -> wrapper.isEnabled() && ((IUpgradeItem<?>) wrapper.getUpgradeStack().getItem()).getType() == type)
				.map(wrapper -> (T) wrapper)
				.toList();
	}

	public <T> List<T> getWrappersThatImplement(Class<T> type) {
		return slotWrappers.values().stream().filter(type::isInstance).map(type::cast).toList();
	}
}
