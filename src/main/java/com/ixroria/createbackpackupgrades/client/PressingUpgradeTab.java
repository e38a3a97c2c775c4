/*
 * Draws the pressing upgrade's settings tab: one input slot, an arrow and one output slot, with
 * frames drawn under the container's slots. moveSlotsToTab places the slots for the expanded tab,
 * and both render methods skip their own drawing while the tab is closed.
 */
package com.ixroria.createbackpackupgrades.client;

import com.ixroria.createbackpackupgrades.common.upgrade.PressingUpgradeContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class PressingUpgradeTab extends UpgradeSettingsTab<PressingUpgradeContainer> {

	public PressingUpgradeTab(PressingUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen) {
		super(upgradeContainer, position, screen,
				Component.translatable("upgrade.createbackpackupgrades.pressing"),
				Component.translatable("upgrade.createbackpackupgrades.pressing.tooltip"));
		// Expanded size; the output slot at +72 plus 16 pixels fits within the 106-pixel width.
		openTabDimension = new Dimension(106, 62);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, Minecraft minecraft, int mouseX, int mouseY) {
		super.renderBg(guiGraphics, minecraft, mouseX, mouseY);
		if (!getContainer().isOpen()) {
			return;
		}

		getContainer().getSlots().forEach(slot -> GuiHelper.renderSlotsBackground(guiGraphics,
				slot.x + screen.getGuiLeft() - 1, slot.y + screen.getGuiTop() - 1, 1, 1));
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.renderWidget(guiGraphics, mouseX, mouseY, partialTicks);
		if (getContainer().isOpen()) {
			guiGraphics.drawString(font, "->", x + 48, y + 36, 0x404040, false);
		}
	}

	@Override
	protected void moveSlotsToTab() {
		// Input at +17 and output at +72 share row +32, with the arrow at +48 between them;
		// offsets are tab-relative minus the GUI origin because slot coordinates are GUI-relative.
		Slot input = getContainer().getSlots().get(0);
		input.x = x - screen.getGuiLeft() + 17;
		input.y = y - screen.getGuiTop() + 32;

		Slot output = getContainer().getSlots().get(1);
		output.x = x - screen.getGuiLeft() + 72;
		output.y = y - screen.getGuiTop() + 32;
	}
}
