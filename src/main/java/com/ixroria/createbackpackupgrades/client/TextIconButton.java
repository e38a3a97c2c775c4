/*
 * Provides text-labelled buttons for the client screens. ButtonBase handles the position, the
 * fixed size and sending clicks to the IntConsumer. This class draws a bordered face with centred
 * text and shows a single-line tooltip on hover. The tooltip and the hit test both depend on
 * visible.
 */
package com.ixroria.createbackpackupgrades.client;

import java.util.List;
import java.util.Optional;
import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

/**
 * An 18x18 button that shows a short text instead of an icon. While hidden it is neither drawn nor
 * clickable.
 */
public class TextIconButton extends ButtonBase {
	/**
	 * Used for the dimension passed to ButtonBase, the fills and the centring maths, so changing
	 * it resizes the button in every one of these.
	 */
	private static final int SIZE = 18;

	private final String text;
	private final Component tooltip;

	public TextIconButton(Position position, String text, Component tooltip, IntConsumer onClick) {
		super(position, new Dimension(SIZE, SIZE), onClick);
		this.text = text;
		this.tooltip = tooltip;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, Minecraft minecraft, int mouseX, int mouseY) {
		// The dark full square is drawn first and the light face second, 1 pixel in on each side,
		// which leaves a 1-pixel dark border; swapped, the border would be covered.
		guiGraphics.fill(x, y, x + SIZE, y + SIZE, 0xFF373737);
		guiGraphics.fill(x + 1, y + 1, x + SIZE - 1, y + SIZE - 1, 0xFFC6C6C6);
	}

	/**
	 * Text is offset by half the spare width, e.g. a 12-pixel text sits at x + (18-12)/2 = x+3,
	 * and vertically by (18-8)/2 = 5, taking text as 8 pixels tall; odd remainders round down.
	 */
	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The text is centred on the button face.
		guiGraphics.drawString(font, text, x + (SIZE - font.width(text)) / 2, y + (SIZE - 8) / 2, 0x404040, false);
	}

	@Override
	public void renderTooltip(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The hover check goes through the override below, so a hidden button shows no tooltip.
		if (isMouseOver(mouseX, mouseY)) {
			guiGraphics.renderTooltip(font, List.of(tooltip), Optional.empty(), mouseX, mouseY);
		}
	}

	@Override
	public boolean isMouseOver(double mouseX, double mouseY) {
		// visible is checked first, so a hidden button fails the hit test before the base check
		// runs.
		return visible && super.isMouseOver(mouseX, mouseY);
	}
}
