/*
 * Serves suggestion lookups by handing each call, with its arguments unchanged, to an injected
 * AutoSuggestManager; the class holds no other state.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.manager.AutoSuggestManager;
import com.evromex.gp.business.common.vo.SuggestionVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;

import java.util.List;

public class AutoSuggestServiceImpl implements AutoSuggestService {
	private AutoSuggestManager autoSuggestManager;

	public AutoSuggestManager getAutoSuggestManager() {
		return autoSuggestManager;
	}

	public void setAutoSuggestManager(AutoSuggestManager autoSuggestManager) {
		this.autoSuggestManager = autoSuggestManager;
	}

	public List<SuggestionVO> getSuggestions(SessionContext sessionContext,
			String suggestionName, String suggestionCrieria) throws GenericBusinessException {
		// The manager must be set through setAutoSuggestManager first; if it is left null, this
		// line throws NullPointerException.
		return autoSuggestManager.getSuggestions(sessionContext,suggestionName,suggestionCrieria);
	}
}
