/*
 * Menu container for the mixing upgrade. It adds the wrapper's input slots, a take-only output
 * slot and a fuel slot, all at position (-100, -100), and relays tank, auto-refill and burner
 * actions. Client-side methods put an action into a CompoundTag and send it to the server. On the
 * server, handlePacket reads the same keys and calls the wrapper. Getters read state straight from
 * the wrapper, and heat level and remaining burn time are computed against the player's level.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SlotSuppliedHandler;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class MixingUpgradeContainer extends UpgradeContainerBase<MixingUpgradeItem.Wrapper, MixingUpgradeContainer> {

    private static final int HIDDEN_SLOT_POSITION = -100;
    private static final String DATA_PULL_BUCKET = "pullBucket";

    private static final String DATA_AUTO_REFILL = "autoRefill";
    private static final String DATA_FUEL_BURNER = "fuelBurner";

    public MixingUpgradeContainer(Player player, int upgradeContainerId, MixingUpgradeItem.Wrapper upgradeWrapper,
            UpgradeContainerType<MixingUpgradeItem.Wrapper, MixingUpgradeContainer> type) {
        super(player, upgradeContainerId, upgradeWrapper, type);

        // Slots are added as inputs, then output, then fuel, and menu slot indices follow that
        // order.
        for (int slot = 0; slot < MixingUpgradeWrapper.INPUT_SLOTS; slot++) {
            slots.add(new SlotSuppliedHandler(upgradeWrapper::getInventory, slot, HIDDEN_SLOT_POSITION, HIDDEN_SLOT_POSITION));
        }

        slots.add(new ResultHandlerSlot(upgradeWrapper, MixingUpgradeWrapper.OUTPUT_SLOT, HIDDEN_SLOT_POSITION,
                HIDDEN_SLOT_POSITION));

        slots.add(new SlotSuppliedHandler(upgradeWrapper::getInventory, MixingUpgradeWrapper.FUEL_SLOT,
                HIDDEN_SLOT_POSITION, HIDDEN_SLOT_POSITION));
    }

    /**
     * Each key is checked on its own, so one tag can carry several actions. autoRefill is applied
     * only when the key is present: getBoolean returns false for a missing key and would otherwise
     * switch auto-refill off on every other packet.
     */
    public void handlePacket(CompoundTag data) {
        if (data.getBoolean(DATA_PULL_BUCKET)) {
            upgradeWrapper.pullBucketFromTank();
        }

        if (data.contains(DATA_AUTO_REFILL)) {
            upgradeWrapper.setAutoRefill(data.getBoolean(DATA_AUTO_REFILL));
        }

        if (data.getBoolean(DATA_FUEL_BURNER)) {
            // The carried stack goes to the wrapper as fuel. It is replaced only if the returned
            // stack differs in item, count or components.
            ItemStack carried = player.containerMenu.getCarried();
            ItemStack updated = upgradeWrapper.consumeFuelFromStack(player.level(), carried);
            if (!ItemStack.matches(carried, updated)) {
                player.containerMenu.setCarried(updated);
            }
        }
    }

    public void pullBucketFromTank() {
        sendDataToServer(() -> {
            CompoundTag data = new CompoundTag();
            data.putBoolean(DATA_PULL_BUCKET, true);
            return data;
        });
    }

    public boolean hasTankUpgrade() {
        return upgradeWrapper.hasTankUpgrade();
    }

    public FluidStack getBasinFluid() {
        return upgradeWrapper.getBasinFluid();
    }

    public boolean isAutoRefill() {
        return upgradeWrapper.isAutoRefill();
    }

    public BlazeBurnerBlock.HeatLevel getHeatLevel() {
        return upgradeWrapper.getHeatLevel(player.level());
    }

    public int getRemainingBurnTime() {
        return upgradeWrapper.getRemainingBurnTime(player.level());
    }

    public int getBurnTimeTotal() {
        return upgradeWrapper.getBurnTimeTotal();
    }

    /**
     * Sets the value on the local wrapper as well as sending it, so the client-side state changes
     * at once.
     */
    public void setAutoRefill(boolean autoRefill) {
        upgradeWrapper.setAutoRefill(autoRefill);
        sendBooleanToServer(DATA_AUTO_REFILL, autoRefill);
    }

    public void fuelBurnerFromCarried() {
        sendDataToServer(() -> {
            CompoundTag data = new CompoundTag();
            data.putBoolean(DATA_FUEL_BURNER, true);
            return data;
        });
    }

    /**
     * Output slot: nothing can ever be placed in it, and it can be taken from only while it holds
     * an item.
     */
    private static class ResultHandlerSlot extends SlotSuppliedHandler {
        public ResultHandlerSlot(MixingUpgradeItem.Wrapper wrapper, int slot, int xPosition, int yPosition) {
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
