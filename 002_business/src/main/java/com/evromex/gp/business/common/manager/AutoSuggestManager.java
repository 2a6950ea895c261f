package com.evromex.gp.business.common.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.vo.SuggestionVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.GenericManager;
import com.evromex.ifx.dao.masterdata.CountryDao;
import com.evromex.model.geo.Country;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AutoSuggestManager implements GenericManager {

	public static final Logger logger = Logger.getLogger(AutoSuggestManager.class);

	
	private CountryDao countryDao;

	public CountryDao getCountryDao() {
		return countryDao;
	}

	public void setCountryDao(CountryDao countryDao) {
		this.countryDao = countryDao;
	}

	/**
	 * Returns the list of suggestions for the given suggestionName with the provided suggestionCriteria.
	 * Only the "Country" suggestion is supported; for it the matching countries are returned.
	 * For any other suggestionName null is returned.
	 * @param sessionContext
	 * @param suggestionName
	 * @param suggestionCrieria
	 * @return List<SuggestionVO>
	 * @throws GenericBusinessException
	 */
	public List<SuggestionVO> getSuggestions(SessionContext sessionContext, String suggestionName, String suggestionCrieria)
			throws GenericBusinessException {

		List<SuggestionVO> suggestionList = null;
		// Calling equals on suggestionName throws NullPointerException when it is null. The match
		// is case-sensitive, so only exactly "Country" returns results and every other name
		// returns null.
		if(suggestionName.equals("Country")){
			suggestionList = getCountries(sessionContext, suggestionCrieria);
		}
		return suggestionList;
	}

	private List<SuggestionVO> getCountries(SessionContext sessionContext, String suggestionCrieria)
			throws GenericBusinessException {

		List<SuggestionVO> suggestionList = new ArrayList<SuggestionVO>();
		try{
			// The criteria is the only value passed; the first and third arguments are null.
			List<Country> countryList = countryDao.getCountry(null, suggestionCrieria, null);
			SuggestionVO suggestionVO = null;
			for(Country country : countryList){
				suggestionVO = new SuggestionVO();
				suggestionVO.setId(country.getId());
				// The country's getIsoCode2 value becomes the suggestion code.
				suggestionVO.setCode(country.getIsoCode2());
				suggestionVO.setName(country.getName());
				suggestionList.add(suggestionVO);
			}
		}catch(DAOException e){
			// lookup failures yield the suggestions collected so far
		}
		// A DAOException is swallowed, so this is never null. On failure it holds whatever was
		// added before the error, and callers cannot tell a failure from an empty match.
		return suggestionList;
	}
	
}
