/*
 * Upgrade limit config whose single constant caps each upgrade at one per storage, whatever the
 * storage type or upgrade name.
 */
package com.ixroria.createbackpackupgrades.common;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeGroup;

public enum UpgradeLimits implements IUpgradeCountLimitConfig {
    ONE_PER_BACKPACK;

    @Override
    public int getMaxUpgradesPerStorage(String storageType, @Nullable ResourceLocation upgradeRegistryName) {
        return 1;
    }

    @Override
    public int getMaxUpgradesInGroupPerStorage(String storageType, UpgradeGroup upgradeGroup) {
        // Groups get no cap of their own, so only the per-upgrade limit of one applies.
        return Integer.MAX_VALUE;
    }
}
