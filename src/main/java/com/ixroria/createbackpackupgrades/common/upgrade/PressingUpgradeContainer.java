/*
 * Builds the pressing upgrade's menu by adding the wrapper's input and output slots to the
 * inherited slot list at -100, -100. The output slot refuses placement and allows pickup only when
 * it holds an item, so results can be taken out but not put in. handlePacket ignores every packet.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SlotSuppliedHandler;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class PressingUpgradeContainer extends UpgradeContainerBase<PressingUpgradeItem.Wrapper, PressingUpgradeContainer> {
	private static final int HIDDEN_SLOT_POSITION = -100;

	public PressingUpgradeContainer(Player player, int upgradeContainerId, PressingUpgradeItem.Wrapper upgradeWrapper, UpgradeContainerType<PressingUpgradeItem.Wrapper, PressingUpgradeContainer> type) {
		super(player, upgradeContainerId, upgradeWrapper, type);
		// The slot reads the wrapper's inventory through the supplied method reference each time
		// it is used.
		slots.add(new SlotSuppliedHandler(upgradeWrapper::getInventory, PressingUpgradeWrapper.INPUT_SLOT, HIDDEN_SLOT_POSITION, HIDDEN_SLOT_POSITION));
		slots.add(new ResultHandlerSlot(upgradeWrapper, PressingUpgradeWrapper.OUTPUT_SLOT, HIDDEN_SLOT_POSITION, HIDDEN_SLOT_POSITION));
	}

	@Override
	public void handlePacket(CompoundTag data) {
	}

	private static class ResultHandlerSlot extends SlotSuppliedHandler {
		public ResultHandlerSlot(PressingUpgradeItem.Wrapper wrapper, int slot, int xPosition, int yPosition) {
			super(wrapper::getInventory, slot, xPosition, yPosition);
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			return false;
		}

		@Override
		public boolean mayPickup(Player player) {
			return hasItem();
		}
	}
}
