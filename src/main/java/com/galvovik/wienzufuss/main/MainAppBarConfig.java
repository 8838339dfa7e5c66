/*
 * Immutable value object holding five app bar flags, with named presets for the common layouts.
 * The four-argument constructor takes three flags from its booleans, optionally forced to true by
 * mask bits, and derives elevation and status-bar placement from the mask alone. equals, hashCode
 * and toString all cover the same five fields.
 */
package com.galvovik.wienzufuss.main;

/**
 * Configuration for the *main* AppBar host, basically
 * indicating which buttons should be shown right now.
 */
public final class MainAppBarConfig {

	/**
	 * Mask 24 is 8 plus 16, so these presets all get elevation and a below-status-bar toolbar,
	 * while the three booleans pass through unchanged.
	 */
	public static final MainAppBarConfig TOOLBAR = new MainAppBarConfig(true, false, false, 24);
	public static final MainAppBarConfig TOOLBAR_WITH_BACK = new MainAppBarConfig(true, true, false, 24);
	public static final MainAppBarConfig TOOLBAR_WITH_BACK_AND_CANCEL = new MainAppBarConfig(true, true, true, 24);
	public static final MainAppBarConfig TOOLBAR_WITH_CANCEL = new MainAppBarConfig(true, false, true, 24);
	/**
	 * NO_TOOLBAR and HIDDEN_TOOLBAR use identical arguments, so they are equal and share a hash
	 * code.
	 */
	public static final MainAppBarConfig NO_TOOLBAR = new MainAppBarConfig(false, false, false, 24);
	/**
	 * Mask 8 turns on only elevation, so isToolbarBelowStatusBar stays false, while back and
	 * cancel are true from the arguments.
	 */
	public static final MainAppBarConfig NO_TOOLBAR_BEHIND_STATUS_BAR = new MainAppBarConfig(false, true, true, 8);
	public static final MainAppBarConfig HIDDEN_TOOLBAR = new MainAppBarConfig(false, false, false, 24);

	public final boolean isToolbarVisible;
	public final boolean isBackNavigationPossible;
	public final boolean isCancelPossible;
	public final boolean isElevationVisible;
	public final boolean isToolbarBelowStatusBar;

	public MainAppBarConfig() {
		// Mask 31 sets all five bits, overriding the false arguments, so every flag ends up true.
		this(false, false, false, 31);
	}

	// Set bits in the mask replace the matching argument with true; bit 0x10 sets isToolbarBelowStatusBar.
	public MainAppBarConfig(final boolean isToolbarVisible, final boolean isBackNavigationPossible, final boolean isCancelPossible, final int mask) {
		this.isToolbarVisible = (mask & 1) != 0 ? true : isToolbarVisible;
		this.isBackNavigationPossible = (mask & 2) != 0 ? true : isBackNavigationPossible;
		this.isCancelPossible = (mask & 4) != 0 ? true : isCancelPossible;
		// These two flags have no boolean parameter and come only from the mask.
		this.isElevationVisible = (mask & 8) != 0;
		this.isToolbarBelowStatusBar = (mask & 0x10) != 0;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other)
			return true;
		if (!(other instanceof MainAppBarConfig))
			return false;
		MainAppBarConfig config = (MainAppBarConfig)other;
		if (this.isToolbarVisible != config.isToolbarVisible)
			return false;
		if (this.isBackNavigationPossible != config.isBackNavigationPossible)
			return false;
		if (this.isCancelPossible != config.isCancelPossible)
			return false;
		if (this.isElevationVisible != config.isElevationVisible)
			return false;
		return this.isToolbarBelowStatusBar == config.isToolbarBelowStatusBar;
	}

	@Override
	public final int hashCode() {
		// Hashes the same five flags that equals compares; for example, TOOLBAR has flags
		// 1,0,0,1,1, giving 1, 31, 961, 29792 and finally 923553.
		int hashCode = this.isToolbarVisible ? 1 : 0;
		hashCode = hashCode * 31 + (this.isBackNavigationPossible ? 1 : 0);
		hashCode = hashCode * 31 + (this.isCancelPossible ? 1 : 0);
		hashCode = hashCode * 31 + (this.isElevationVisible ? 1 : 0);
		return hashCode * 31 + (this.isToolbarBelowStatusBar ? 1 : 0);
	}

	@Override
	public final String toString() {
		return "MainAppBarConfig(isToolbarVisible=" + isToolbarVisible + ", isBackNavigationPossible=" + isBackNavigationPossible + ", isCancelPossible=" + isCancelPossible + ", isElevationVisible=" + isElevationVisible + ", isToolbarBelowStatusBar=" + isToolbarBelowStatusBar + ')';
	}

}
