// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public class UpgradeContainerRegistry {
	private static final Map<ResourceLocation, UpgradeContainerType<?, ?>> UPGRADE_CONTAINERS = new HashMap<>();

	public static void register(ResourceLocation upgradeName, UpgradeContainerType<? extends IUpgradeWrapper, ? extends UpgradeContainerBase<?, ?>> containerFactory) {
		UPGRADE_CONTAINERS.put(upgradeName, containerFactory);
	}

	@SuppressWarnings("unchecked")
	public static <W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> Optional<UpgradeContainerBase<W, C>> instantiateContainer(Player player, int containerId, W wrapper) {
		if (!(wrapper.getUpgradeStack().getItem() instanceof IUpgradeItem<?>) || wrapper.hideSettingsTab()) {
			return Optional.empty();
		}
		ResourceLocation upgradeName = wrapper.getUpgradeStack().getItem().builtInRegistryHolder().key().location();
		return Optional.ofNullable((UpgradeContainerType<W, C>) UPGRADE_CONTAINERS.get(upgradeName)).map(type -> type.create(player, containerId, wrapper));
	}
}
