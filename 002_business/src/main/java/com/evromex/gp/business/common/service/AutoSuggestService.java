/*
 * Declares one lookup: a caller passes its session, a suggestion name and a criteria string, and
 * gets back a list of SuggestionVO.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.vo.SuggestionVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;

import java.util.List;

public interface AutoSuggestService {
	List<SuggestionVO> getSuggestions(SessionContext sessionContext,
			String suggestionName, String suggestionCrieria) throws GenericBusinessException;
}
