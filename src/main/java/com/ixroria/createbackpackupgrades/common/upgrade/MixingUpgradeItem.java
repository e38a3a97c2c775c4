/*
 * Mixing upgrade item whose static TYPE builds a Wrapper for an upgrade stack in a storage, and
 * getType hands that type to the upgrade system. Wrapper adds nothing to MixingUpgradeWrapper and
 * only passes its three constructor arguments through.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class MixingUpgradeItem extends ProcessingUpgradeItem<MixingUpgradeItem.Wrapper> {

    public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);

    @Override
    public UpgradeType<Wrapper> getType() {
        return TYPE;
    }

    public static class Wrapper extends MixingUpgradeWrapper {
        public Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade,
                Consumer<ItemStack> upgradeSaveHandler) {
            super(storageWrapper, upgrade, upgradeSaveHandler);
        }
    }
}
