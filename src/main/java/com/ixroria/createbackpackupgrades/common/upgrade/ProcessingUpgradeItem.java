/*
 * Base for processing upgrade items: each is limited by UpgradeLimits.ONE_PER_BACKPACK and
 * declares no conflicts with other upgrades.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import com.ixroria.createbackpackupgrades.common.UpgradeLimits;

import java.util.List;

import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;

public abstract class ProcessingUpgradeItem<T extends IUpgradeWrapper> extends UpgradeItemBase<T> {
	protected ProcessingUpgradeItem() {
		super(UpgradeLimits.ONE_PER_BACKPACK);
	}

	@Override
	public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
		return List.of();
	}
}
