/*
 * Exposes the app-wide AddonsPresenter that per-screen injectors read through getGraph.
 */
package com.eltenex.subaddons.di.component;

import com.eltenex.subaddons.addons.AddonsPresenter;

public interface CoreComponent {
    AddonsPresenter getGraph();
}
