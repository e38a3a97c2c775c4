// Stand-in for Sophisticated Core: client and server are one process, so data sent to the server reaches handlePacket directly.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public abstract class UpgradeContainerBase<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
	protected final ArrayList<Slot> slots = new ArrayList<>();
	protected W upgradeWrapper;
	protected final Player player;
	private final int upgradeContainerId;
	private final UpgradeContainerType<W, C> type;
	private boolean isOpen;

	protected UpgradeContainerBase(Player player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, C> type) {
		this.player = player;
		this.upgradeContainerId = upgradeContainerId;
		this.upgradeWrapper = upgradeWrapper;
		this.type = type;
	}

	public List<Slot> getSlots() {
		return slots;
	}

	public UpgradeContainerType<W, C> getType() {
		return type;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public abstract void handlePacket(CompoundTag data);

	public void sendDataToServer(Supplier<CompoundTag> supplyData) {
		CompoundTag data = supplyData.get();
		data.putInt("containerId", upgradeContainerId);
		handlePacket(data);
	}

	public void sendBooleanToServer(String key, boolean value) {
		sendDataToServer(() -> {
			CompoundTag data = new CompoundTag();
			data.putBoolean(key, value);
			return data;
		});
	}
}
