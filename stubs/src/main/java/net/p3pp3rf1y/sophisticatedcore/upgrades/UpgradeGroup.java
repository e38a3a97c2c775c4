// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public record UpgradeGroup(String name, String translName) {
	public static final UpgradeGroup NONE = new UpgradeGroup("none", "");
}
