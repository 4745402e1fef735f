/*
 * Supplies a fixed action bar configuration (expand state 0, not resizable, display mode 3),
 * returning null when either the bar or its params is missing.
 */
package com.miui.nortetra.utils;

import actionbar.ActionBarConfig;
import actionbar.ActionBarParams;
import actionbar.ActionBarStrategy;

import miuix.appcompat.app.ActionBar;

public class SecondaryContentActionBarStrategy implements ActionBarStrategy {
    @Override
    public ActionBarConfig config(ActionBar actionBar, ActionBarParams params) {
        if (actionBar == null || params == null) {
            return null;
        }
        ActionBarConfig config = new ActionBarConfig();
        config.expandState = 0;
        config.resizable = false;
        config.displayMode = 3;
        return config;
    }
}
