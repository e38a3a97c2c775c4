// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class StorageScreenBase<S> extends Screen {
	public static final int DISABLED_SLOT_X_POS = -2000;

	private final int leftPos;
	private final int topPos;

	public StorageScreenBase(int leftPos, int topPos) {
		this.leftPos = leftPos;
		this.topPos = topPos;
	}

	public int getGuiLeft() {
		return leftPos;
	}

	public int getGuiTop() {
		return topPos;
	}
}
