/*
 * Update response that also carries a ModuleCatalogView; its type stays "update", which the parent
 * constructor sets.
 */
package com.evromex.gp.core;

import com.evromex.gp.domain.ModuleCatalogView;

public class ModuleUpdateResponse extends UpdateResponse {

    private ModuleCatalogView moduleCatalogView;

    public ModuleCatalogView getModuleCatalogView() {
        return moduleCatalogView;
    }

    public void setModuleCatalogView(ModuleCatalogView moduleCatalogView) {
        this.moduleCatalogView = moduleCatalogView;
    }
}
