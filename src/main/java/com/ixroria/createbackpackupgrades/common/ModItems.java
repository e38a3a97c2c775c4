/*
 * Declares the mod's two upgrade items through a deferred item register, and the two container
 * types that build pressing and mixing upgrade containers. Each container type is given a factory
 * that takes a player, container id, upgrade wrapper and type. The item holders resolve only once
 * the register is attached. The container types are plain static instances, created when this
 * class is first loaded.
 */
package com.ixroria.createbackpackupgrades.common;

import com.ixroria.createbackpackupgrades.CreateBackpackUpgrades;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeContainer;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeItem;
import com.ixroria.createbackpackupgrades.common.upgrade.PressingUpgradeContainer;
import com.ixroria.createbackpackupgrades.common.upgrade.PressingUpgradeItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class ModItems {

    /**
     * Item register for the mod id. The holders below only resolve after
     * this register has been registered on the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.createItems(CreateBackpackUpgrades.MOD_ID);

    /**
     * Registered under the id pressing_upgrade. The constructor reference runs when the register
     * creates the item, not when this field is initialized.
     */
    public static final DeferredHolder<Item, PressingUpgradeItem> PRESSING_UPGRADE = ITEMS.register(
            "pressing_upgrade",
            PressingUpgradeItem::new
    );

    public static final DeferredHolder<Item, MixingUpgradeItem> MIXING_UPGRADE = ITEMS.register(
            "mixing_upgrade",
            MixingUpgradeItem::new
    );

    /**
     * The factory forwards all four arguments unchanged to the PressingUpgradeContainer
     * constructor. The mixing type below does the same for MixingUpgradeContainer.
     */
    public static final UpgradeContainerType<PressingUpgradeItem.Wrapper, PressingUpgradeContainer> PRESSING_CONTAINER_TYPE =
            new UpgradeContainerType<>(
                    (player, containerId, upgradeWrapper, containerType) ->
                            new PressingUpgradeContainer(player, containerId, upgradeWrapper, containerType)
            );

    public static final UpgradeContainerType<MixingUpgradeItem.Wrapper, MixingUpgradeContainer> MIXING_CONTAINER_TYPE =
            new UpgradeContainerType<>(
                    (player, containerId, upgradeWrapper, containerType) ->
                            new MixingUpgradeContainer(player, containerId, upgradeWrapper, containerType)
            );

    /**
     * Private because the class only holds static registrations and is never instantiated.
     */
    private ModItems() {
    }
}
